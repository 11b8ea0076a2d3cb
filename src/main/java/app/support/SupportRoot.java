package app.support;

/**
 * The root that SupportBase extends; it has no members.
 */
class SupportRoot {

}
