/*
 * Empty package-private subclass of SupportRoot that adds no members.
 */
package app.support;

class SupportBase extends SupportRoot {

}
