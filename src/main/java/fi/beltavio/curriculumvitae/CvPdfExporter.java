/*
 * Renders CV data into a PDF file with OpenPDF (com.lowagie packages), in one of three layouts: a
 * plain classic page, a page under a dark blue banner, and a split page with two columns. Each
 * public method reads the same SectionData array by position: 0 is the name, 1 to 3 are contact
 * lines, 4 is a photo path, 5 to 13 are content sections (7 and 8 as CvEntry lists, the rest as
 * text), 14 is the title, 15 picks a font file, and 16 and 17 are font sizes given as whole-number
 * strings. Every method follows the same order: it attaches a PdfWriter to a new Document over a
 * FileOutputStream, opens the document, builds fonts, adds tables and paragraphs from top to
 * bottom, and closes the document inside the try. No state is shared between calls, and the
 * private capitalize helper only formats section labels for the split layout.
 */
package fi.beltavio.curriculumvitae;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.html.WebColors;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The class has only static methods and no fields, so calls share nothing. Each export builds its
 * own Document, fonts and tables, and writes the given file from scratch.
 */
public class CvPdfExporter {

  /**
   * Uppercases the first character and lowercases the rest, so "WORK experience" becomes "Work
   * experience". The string must be non-empty: substring(0, 1) on "" throws
   * StringIndexOutOfBoundsException, which none of the export methods catches.
   */
  private static String capitalize(String str) {
    return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
  }

  /**
   * Exports a PDF with a plain look and feel.
   * A header table holds the name, the title and the photo, followed by
   * the contact details and one two-column table per non-empty section.
   *
   * @param sections array of all SectionData objects
   * @param file     the file to be written. If it exists, it is overwritten.
   */
  public static void writeClassicPdf(SectionData sections[], File file) throws IOException {
    // This layout keeps the document's default margins; the other two layouts set them to zero.
    Document document = new Document();

    // Font families
    String[] fontFiles = new String[]{
      "assets/LinLibertine_Rah.ttf", //Linux Libertine Regular font
      "assets/OpenSans-Regular.ttf", //Open Sans Regular font
      "assets/Aileron-Regular.otf" //Aileron Regular font
    };

    // Opening the stream creates or truncates the file at once, so a failure later on leaves an
    // empty or partial file. Try-with-resources closes the stream before the catch block runs.
    try (FileOutputStream writer = new FileOutputStream(file)) {
      // The writer has to be attached before open(); after that, everything added to the document
      // is written to this file.
      PdfWriter.getInstance(document, writer);
      // Content can only be added after open(), so each add below depends on this call coming
      // first.
      document.open();

      // sections[15] holds an index into fontFiles as text, so "0", "1" and "2" pick the three
      // files in order. Any other number throws ArrayIndexOutOfBoundsException, and non-numeric
      // text throws NumberFormatException. Because index 17 is read, sections needs at least 18
      // entries.
      BaseFont baseFont = BaseFont.createFont(fontFiles[Integer.parseInt(sections[15].getValue())], BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
      Font titleFont = new Font(baseFont, 18.0f, Font.NORMAL);
      // Appending ".0f" turns a whole number into a float literal that Float.parseFloat accepts:
      // "14" becomes "14.0f", which parses to 14.0. A value that already has a decimal point, such
      // as "14.5", becomes "14.5.0f" and throws NumberFormatException. normalFont reads
      // sections[17] the same way.
      Font headerFont = new Font(baseFont, Float.parseFloat(sections[16].getValue() + ".0f"), Font.NORMAL);
      Font normalFont = new Font(baseFont, Float.parseFloat(sections[17].getValue() + ".0f"), Font.NORMAL);

      // Three borderless cells form one row holding the name, the title and the photo. All three
      // must be added, because the library leaves out a row that is not complete.
      PdfPTable headerTable = new PdfPTable(3);
      headerTable.setWidthPercentage(100);
      // The widths are relative to the full text width: 40 + 40 + 20, so the name and the title
      // get 40% each and the photo gets 20%.
      headerTable.setWidths(new int[]{40, 40, 20});
      PdfPCell headerCell;

      // The name uses headerFont, whose size comes from sections[16]. The title next to it uses
      // the fixed 18-point titleFont.
      headerCell = new PdfPCell(new Phrase(sections[0].getValue(), headerFont));  //name
      headerCell.setBorderWidth(0);
      headerTable.addCell(headerCell);

      headerCell = new PdfPCell(new Phrase(sections[14].getValue(), titleFont)); //title
      headerCell.setBorderWidth(0);
      headerTable.addCell(headerCell);
      // An empty path means no photo was chosen. A null value here throws NullPointerException,
      // which the catch rethrows as an IOException.
      if (!sections[4].getValue().equals("")) { //user selects photo
        String imgFileName = sections[4].getValue();
        File imgFile = new File(imgFileName);
        // if the photo file is missing, the photo cell is left empty
        if (imgFile.exists()) {
          Image photo = Image.getInstance(imgFileName);
          // The width is fixed at 80 points and the height keeps the aspect ratio: a 300 x 450
          // image gives 450 / 300 * 80 = 120 points. getHeight and getWidth return floats, so the
          // division does not truncate.
          photo.scaleAbsolute(80, (photo.getHeight() / photo.getWidth()) * 80); // scale the image
          headerCell = new PdfPCell(photo);
          headerCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        } else {
          headerCell = new PdfPCell(new Phrase(""));
        }
      } else {
        // An empty phrase still fills the third column, so the header row stays complete.
        headerCell = new PdfPCell(new Phrase("")); //photo placeholder
      }
      // Border width 0 is set on whichever cell the branches chose, so no frame is drawn around
      // the photo or the placeholder.
      headerCell.setBorderWidth(0);

      headerTable.addCell(headerCell);
      document.add(headerTable);

      // A one-column table under the header holds the contact block at full width.
      PdfPTable titleTable = new PdfPTable(1);
      titleTable.setWidthPercentage(100);
      // With a single column, the relative width 50 still maps to the whole table width.
      titleTable.setWidths(new int[]{50});

      PdfPCell titleCell;
      // The three contact values are trimmed and joined. "\n \n" leaves an empty line between the
      // first value and the other two, so "A", "B" and "C" print as A, a blank line, B, then C.
      String inputString = sections[1].getValue().trim();
      inputString += "\n \n";
      inputString += sections[2].getValue().trim();
      inputString += "\n";
      inputString += sections[3].getValue().trim();
      titleCell = new PdfPCell(new Phrase(inputString, normalFont)); //contact details
      titleCell.setBorderWidth(0);
      titleTable.addCell(titleCell);
      document.add(titleTable);

      // A newline chunk followed by a newline paragraph in headerFont separates the contact block
      // from the first section; the second gap scales with the header size.
      document.add(Chunk.NEWLINE);

      document.add(new Paragraph(new Phrase("\n", headerFont))); //blank header line

      // Text sections are shown only when their value has non-whitespace content, but the
      // untrimmed value is what gets printed. Each one becomes a label paragraph followed by a
      // two-column table with the text in the right column.
      if (sections[5].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[5].getLabel(), headerFont));
        // Indents the label 2 points from the left margin.
        paragraph.setIndentationLeft(2);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        // A single-space phrase fills the left column, so the text lands in the right one and the
        // row has both of its cells.
        PdfPCell cell = new PdfPCell(new Phrase(" ", normalFont));// empty left column
        cell.setBorderWidth(0);
        // A 2 : 3 ratio gives the left column 40% and the right column 60% of the width.
        table.setWidths(new int[]{2, 3});
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[5].getValue(), normalFont));
        cell.setBorderWidth(0);
        // Cell leading is a fixed part plus a multiple of the font size: with a 12-point font it
        // is 1.3 + 1.3 * 12 = 16.9 points per line.
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        // A newline paragraph after each section table keeps it apart from the next label.
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFont));
        document.add(paragraph2);
      }
      if (sections[6].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[6].getLabel(), headerFont));
        paragraph.setIndentationLeft(2);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        PdfPCell cell = new PdfPCell(new Phrase(" ", normalFont));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{2, 3});
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[6].getValue(), normalFont));
        cell.setBorderWidth(0);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFont));
        document.add(paragraph2);
      }
      // Sections 7 and 8 hold CvEntry lists instead of text. placeHolder starts at the list size
      // and counts down once per row, so the first row can be told apart. An empty list skips the
      // whole section, label included.
      int placeHolder = sections[7].getItems().size();
      if (placeHolder > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[7].getLabel(), headerFont));
        paragraph.setIndentationLeft(2);
        document.add(paragraph);
        ArrayList<CvEntry> cvEntries = sections[7].getItems();
        // Collections.sort reorders the list returned by getItems in place, so the rows are built
        // in the comparator's order.
        Collections.sort(cvEntries, ReferenceStartYearComparator.INSTANCE);
        PdfPTable table = new PdfPTable(2);
        PdfPCell cell;
        table.setWidthPercentage(100);
        table.setWidths(new int[]{2, 3});
        for (CvEntry s : cvEntries) {
          String textToPrint;
          // Only a positive endYear produces a range: start 2015 with end 2019 prints "2015 -
          // 2019", while an end of 0 or below prints just "2015".
          if (s.endYear > 0) {
            textToPrint = s.startYear + " - " + s.endYear;
          } else {
            textToPrint = String.valueOf(s.startYear);
          }
          cell = new PdfPCell(new Phrase(textToPrint, normalFont));//years
          cell.setBorderWidth(0);
          cell.setPaddingBottom(4);
          cell.setLeading(1.3f, 1.3f);
          // placeHolder equals the list size only before the first decrement, so only the first
          // row gets 12 points of top padding. With 3 entries the checks see 3, 2 and 1, and only
          // the first one matches.
          if (placeHolder == sections[7].getItems().size()) {
            cell.setPaddingTop(12);
          }
          table.addCell(cell);
          cell = new PdfPCell(new Phrase(s.title, normalFont)); //entry title
          cell.setBorderWidth(0);
          cell.setPaddingBottom(4);
          cell.setLeading(1.3f, 1.3f);
          if (placeHolder == sections[7].getItems().size()) {
            cell.setPaddingTop(12);
          }
          table.addCell(cell);
          // The decrement comes after both cells of the row, so both cells pass or fail the
          // first-row check together.
          placeHolder = placeHolder - 1;
        }
        // The table is added once, after the loop, with one row per entry.
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFont));
        document.add(paragraph2);
      }

      // placeHolder is reused and reset to the size of section 8's list. The loop below works like
      // the one for section 7, but sorts with a different comparator.
      placeHolder = sections[8].getItems().size();
      if (placeHolder > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[8].getLabel(), headerFont));
        paragraph.setIndentationLeft(2);
        document.add(paragraph);
        ArrayList<CvEntry> cvEntries = sections[8].getItems();
        // The row order for this section comes from this comparator, not from the one used for
        // section 7.
        Collections.sort(cvEntries, SkillStartYearComparator.INSTANCE);
        PdfPTable table = new PdfPTable(2);
        PdfPCell cell;
        table.setWidthPercentage(100);
        table.setWidths(new int[]{2, 3});
        for (CvEntry s : cvEntries) {
          String textToPrint;
          if (s.endYear > 0) {
            textToPrint = s.startYear + " - " + s.endYear;
          } else {
            textToPrint = String.valueOf(s.startYear);
          }
          cell = new PdfPCell(new Phrase(textToPrint, normalFont));//years
          cell.setBorderWidth(0);
          cell.setPaddingBottom(4);
          cell.setLeading(1.3f, 1.3f);
          if (placeHolder == sections[8].getItems().size()) {
            cell.setPaddingTop(12);
          }
          table.addCell(cell);
          cell = new PdfPCell(new Phrase(s.title, normalFont)); //entry title
          cell.setBorderWidth(0);
          cell.setPaddingBottom(4);
          cell.setLeading(1.3f, 1.3f);
          if (placeHolder == sections[8].getItems().size()) {
            cell.setPaddingTop(12);
          }
          table.addCell(cell);
          placeHolder = placeHolder - 1;
        }
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFont));
        document.add(paragraph2);
      }
      // Section 9 uses the same text layout as section 5; only the index changes.
      if (sections[9].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[9].getLabel(), headerFont));
        paragraph.setIndentationLeft(2);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        PdfPCell cell = new PdfPCell(new Phrase(" ", normalFont));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{2, 3});
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[9].getValue(), normalFont)); // languages
        cell.setBorderWidth(0);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFont));
        document.add(paragraph2);
      }
      // Sections 10 to 13 repeat the same text block, so a layout change has to be made in each
      // copy to keep the sections alike.
      if (sections[10].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[10].getLabel(), headerFont));
        paragraph.setIndentationLeft(2);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        PdfPCell cell = new PdfPCell(new Phrase(" ", normalFont));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{2, 3});
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[10].getValue(), normalFont));
        cell.setBorderWidth(0);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFont));
        document.add(paragraph2);
      }
      if (sections[11].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[11].getLabel(), headerFont));
        paragraph.setIndentationLeft(2);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        PdfPCell cell = new PdfPCell(new Phrase(" ", normalFont));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{2, 3});
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[11].getValue(), normalFont));
        cell.setBorderWidth(0);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFont));
        document.add(paragraph2);
      }
      if (sections[12].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[12].getLabel(), headerFont));
        paragraph.setIndentationLeft(2);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        PdfPCell cell = new PdfPCell(new Phrase(" ", normalFont));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{2, 3});
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[12].getValue(), normalFont));
        cell.setBorderWidth(0);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFont));
        document.add(paragraph2);
      }
      if (sections[13].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[13].getLabel(), headerFont));
        paragraph.setIndentationLeft(2);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        PdfPCell cell = new PdfPCell(new Phrase(" ", normalFont));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{2, 3});
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[13].getValue(), normalFont));
        cell.setBorderWidth(0);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFont));
        document.add(paragraph2);
      }
      // The document is closed before the try closes the stream, so that the PDF trailer is
      // written before the file handle is released.
      document.close();
    } catch (IOException | DocumentException | NullPointerException | SecurityException e) {
      // Failures are printed and handed on, so the caller can tell that the file may be empty or
      // incomplete. NumberFormatException and index errors are not caught here.
      e.printStackTrace();
      throw new IOException(e);
    }
  }

  /**
   * Exports a PDF with a dark blue banner on top containing the name,
   * the title, the photo and the contact details, followed by one
   * two-column table per non-empty section.
   *
   * @param sections array of all SectionData objects
   * @param file     the file to be written. If it exists, it is overwritten.
   */
  public static void writeColoredPdf(SectionData sections[], File file) throws IOException {
    // The margins are zero so the banner can reach the page edges. Body elements therefore carry
    // their own 24-point padding or indent instead.
    Document document = new Document();
    document.setMargins(0, 0, 0, 0);

    // Font families
    String[] fontFiles = new String[]{
      "assets/LinLibertine_Rah.ttf", //Linux Libertine Regular font
      "assets/OpenSans-Regular.ttf", //Open Sans Regular font
      "assets/Aileron-Regular.otf" //Aileron Regular font
    };

    try (FileOutputStream writer = new FileOutputStream(file)) {
      PdfWriter.getInstance(document, writer);
      document.open();
      // WebColors parses hex strings. "#fff" is the three-digit short form and gives full white.
      Color darkBlue = WebColors.getRGBColor("#333e50");
      Color darkGrey = WebColors.getRGBColor("#333333");
      Color white = WebColors.getRGBColor("#fff");
      BaseFont baseFont = BaseFont.createFont(fontFiles[Integer.parseInt(sections[15].getValue())], BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
      // The title is a fixed 20-point bold white. The name and the section labels use the
      // sections[16] size, in bold white and bold dark blue. Body text uses the sections[17] size
      // in dark grey, and the contact block uses that size in white on the banner.
      Font headerFont = new Font(baseFont, 20.0f, Font.BOLD, white);
      Font subheaderFont = new Font(baseFont, Float.parseFloat(sections[16].getValue() + ".0f"), Font.BOLD, darkBlue);
      Font normalFontWhite = new Font(baseFont, Float.parseFloat(sections[16].getValue() + ".0f"), Font.BOLD, white);
      Font normalFontDarkGrey = new Font(baseFont, Float.parseFloat(sections[17].getValue() + ".0f"), Font.NORMAL, darkGrey);
      Font normalFont = new Font(baseFont, Float.parseFloat(sections[17].getValue() + ".0f"), Font.NORMAL, white);

      // One three-column table forms the whole banner. The first row holds the name, the title and
      // the photo; the second row holds the contact block across all three columns. Every cell
      // gets the dark blue background, so the banner has no gaps.
      PdfPTable header = new PdfPTable(3);
      header.setWidthPercentage(100);
      header.setWidths(new int[]{40, 40, 20});
      PdfPCell cell;

      cell = new PdfPCell(new Phrase(sections[0].getValue(), normalFontWhite));  //name
      // The border is turned off entirely, and the border colour matches the background, so no
      // edge shows against the banner.
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setBorderWidth(0);
      cell.setBackgroundColor(darkBlue);
      cell.setBorderColor(darkBlue);
      // With zero page margins, this 24-point left and top padding is what keeps the name off the
      // page edge.
      cell.setPaddingLeft(24);
      cell.setPaddingTop(24);
      cell.disableBorderSide(Rectangle.LEFT);
      cell.disableBorderSide(Rectangle.RIGHT);
      cell.disableBorderSide(Rectangle.BOTTOM);
      cell.disableBorderSide(Rectangle.TOP);
      header.addCell(cell);

      cell = new PdfPCell(new Phrase(sections[14].getValue(), headerFont));    //title
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setBorderWidth(0);
      cell.setBackgroundColor(darkBlue);
      cell.setBorderColor(darkBlue);
      cell.disableBorderSide(Rectangle.LEFT);
      cell.disableBorderSide(Rectangle.RIGHT);
      cell.disableBorderSide(Rectangle.BOTTOM);
      cell.disableBorderSide(Rectangle.TOP);
      cell.setPaddingTop(24);
      header.addCell(cell);

      // The photo is handled as in writeClassicPdf: an empty path or a missing file gives an empty
      // cell, so the banner row still has three cells.
      if (!sections[4].getValue().equals("")) { //user selects photo
        String imgFileName = sections[4].getValue();
        File imgFile = new File(imgFileName);
        // if the photo file is missing, the photo cell is left empty
        if (imgFile.exists()) {
          Image photo = Image.getInstance(imgFileName);
          // The photo is 80 points wide, with its height set from the aspect ratio as in the
          // classic layout.
          photo.scaleAbsolute(80, (photo.getHeight() / photo.getWidth()) * 80); // scale the image
          cell = new PdfPCell(photo);
          cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        } else {
          cell = new PdfPCell(new Phrase(""));
        }
      } else {
        cell = new PdfPCell(new Phrase("")); //photo placeholder
      }
      // The styling comes after the branch, so the photo cell and the empty placeholder both get
      // the banner background and padding.
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setBorderWidth(0);
      cell.setBackgroundColor(darkBlue);
      cell.setBorderColor(darkBlue);
      cell.disableBorderSide(Rectangle.LEFT);
      cell.disableBorderSide(Rectangle.RIGHT);
      cell.disableBorderSide(Rectangle.BOTTOM);
      cell.disableBorderSide(Rectangle.TOP);
      cell.setPaddingTop(24);
      // Right padding of 24 keeps the photo off the right edge of the page.
      cell.setPaddingRight(24);
      header.addCell(cell);

      // The contact string is built the same way as in writeClassicPdf: trimmed values with a
      // blank line after the first.
      String inputString = sections[1].getValue().trim();
      inputString += "\n \n";
      inputString += sections[2].getValue().trim();
      inputString += "\n";
      inputString += sections[3].getValue().trim();
      cell = new PdfPCell(new Phrase(inputString, normalFont)); //contact details
      // Spanning all three columns, this single cell completes the banner's second row.
      cell.setColspan(3);
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setBorderWidth(0);
      cell.setBackgroundColor(darkBlue);
      cell.disableBorderSide(Rectangle.LEFT);
      cell.disableBorderSide(Rectangle.RIGHT);
      cell.disableBorderSide(Rectangle.BOTTOM);
      cell.disableBorderSide(Rectangle.TOP);
      cell.setPaddingLeft(24);
      // Bottom padding of 24 leaves dark blue space below the contact text before the banner ends.
      cell.setPaddingBottom(24);
      header.addCell(cell);

      // write the table to the document as a header
      document.add(header);

      // Vertical space between the banner and the first section.
      document.add(Chunk.NEWLINE);

      document.add(new Paragraph(new Phrase("\n", subheaderFont))); //blank subheader line

      // Text sections work as in writeClassicPdf. Labels are indented 24 points, and the text cell
      // gets 24 points of right padding to stay clear of the page edge.
      if (sections[5].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[5].getLabel(), subheaderFont));
        paragraph.setIndentationLeft(24);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        cell = new PdfPCell(new Phrase(" ", normalFontDarkGrey));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{ 2, 3 });
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[5].getValue(), normalFontDarkGrey));
        cell.setBorderWidth(0);
        cell.setPaddingRight(24);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFontDarkGrey));
        document.add(paragraph2);
      }
      if (sections[6].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[6].getLabel(), subheaderFont));
        paragraph.setIndentationLeft(24);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        cell = new PdfPCell(new Phrase(" ", normalFontDarkGrey));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{ 2, 3 });
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[6].getValue(), normalFontDarkGrey));
        cell.setBorderWidth(0);
        cell.setPaddingRight(24);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFontDarkGrey));
        document.add(paragraph2);
      }
      int placeHolder = sections[7].getItems().size();
      if (placeHolder > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[7].getLabel(), subheaderFont));
        paragraph.setIndentationLeft(24);
        document.add(paragraph);
        ArrayList<CvEntry> cvEntries = sections[7].getItems();
        // This layout sorts section 7 with a different comparator than the classic layout, so the
        // rows can come out in a different order.
        Collections.sort(cvEntries, WorkStartYearComparator.INSTANCE);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        table.setWidths(new int[]{ 2, 3 });
        for (CvEntry s : cvEntries) {
          String textToPrint;
          if (s.endYear > 0) {
            textToPrint = s.startYear + " - " + s.endYear;
          } else {
            textToPrint = String.valueOf(s.startYear);
          }
          cell = new PdfPCell(new Phrase(textToPrint, normalFontDarkGrey));//years
          cell.setBorderWidth(0);
          cell.setPaddingBottom(4);
          // The years cell gets 24 points of left padding because the table starts at the page
          // edge; the title cell gets the matching right padding.
          cell.setPaddingLeft(24);
          cell.setLeading(1.3f, 1.3f);
          // As in the classic layout, only the first row, where placeHolder still equals the list
          // size, gets the extra top padding.
          if (placeHolder == sections[7].getItems().size()) {
            cell.setPaddingTop(12);
          }
          table.addCell(cell);
          cell = new PdfPCell(new Phrase(s.title, normalFontDarkGrey)); //entry title
          cell.setBorderWidth(0);
          cell.setPaddingBottom(4);
          cell.setPaddingRight(24);
          cell.setLeading(1.3f, 1.3f);
          if (placeHolder == sections[7].getItems().size()) {
            cell.setPaddingTop(12);
          }
          table.addCell(cell);
          placeHolder = placeHolder - 1;
        }
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFontDarkGrey));
        document.add(paragraph2);
      }

      placeHolder = sections[8].getItems().size();
      if (placeHolder > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[8].getLabel(), subheaderFont));
        paragraph.setIndentationLeft(24);
        document.add(paragraph);
        ArrayList<CvEntry> cvEntries = sections[8].getItems();
        // Section 8 is also sorted with a comparator of its own here, different from the classic
        // layout's.
        Collections.sort(cvEntries, HobbyStartYearComparator.INSTANCE);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        table.setWidths(new int[]{ 2, 3 });
        for (CvEntry s : cvEntries) {
          String textToPrint;
          if (s.endYear > 0) {
            textToPrint = s.startYear + " - " + s.endYear;
          } else {
            textToPrint = String.valueOf(s.startYear);
          }
          cell = new PdfPCell(new Phrase(textToPrint, normalFontDarkGrey));//years
          cell.setBorderWidth(0);
          cell.setPaddingBottom(4);
          cell.setPaddingLeft(24);
          cell.setLeading(1.3f, 1.3f);
          if (placeHolder == sections[8].getItems().size()) {
            cell.setPaddingTop(12);
          }
          table.addCell(cell);
          cell = new PdfPCell(new Phrase(s.title, normalFontDarkGrey)); //entry title
          cell.setBorderWidth(0);
          cell.setPaddingBottom(4);
          cell.setPaddingRight(24);
          cell.setLeading(1.3f, 1.3f);
          if (placeHolder == sections[8].getItems().size()) {
            cell.setPaddingTop(12);
          }
          table.addCell(cell);
          placeHolder = placeHolder - 1;
        }
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFontDarkGrey));
        document.add(paragraph2);
      }
      // Sections 9 to 13 repeat the section 5 text layout with their own index.
      if (sections[9].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[9].getLabel(), subheaderFont));
        paragraph.setIndentationLeft(24);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        cell = new PdfPCell(new Phrase(" ", normalFontDarkGrey));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{ 2, 3 });
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[9].getValue(), normalFontDarkGrey));
        cell.setBorderWidth(0);
        cell.setPaddingRight(24);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFontDarkGrey));
        document.add(paragraph2);
      }
      if (sections[10].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[10].getLabel(), subheaderFont));
        paragraph.setIndentationLeft(24);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        cell = new PdfPCell(new Phrase(" ", normalFontDarkGrey));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{ 2, 3 });
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[10].getValue(), normalFontDarkGrey));
        cell.setBorderWidth(0);
        cell.setPaddingRight(24);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFontDarkGrey));
        document.add(paragraph2);
      }
      if (sections[11].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[11].getLabel(), subheaderFont));
        paragraph.setIndentationLeft(24);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        cell = new PdfPCell(new Phrase(" ", normalFontDarkGrey));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{ 2, 3 });
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[11].getValue(), normalFontDarkGrey));
        cell.setBorderWidth(0);
        cell.setPaddingRight(24);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFontDarkGrey));
        document.add(paragraph2);
      }
      if (sections[12].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[12].getLabel(), subheaderFont));
        paragraph.setIndentationLeft(24);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        cell = new PdfPCell(new Phrase(" ", normalFontDarkGrey));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{ 2, 3 });
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[12].getValue(), normalFontDarkGrey));
        cell.setBorderWidth(0);
        cell.setPaddingRight(24);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFontDarkGrey));
        document.add(paragraph2);
      }
      if (sections[13].getValue().trim().length() > 0) {
        Paragraph paragraph = new Paragraph(new Phrase(sections[13].getLabel(), subheaderFont));
        paragraph.setIndentationLeft(24);
        document.add(paragraph);
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        cell = new PdfPCell(new Phrase(" ", normalFontDarkGrey));// empty left column
        cell.setBorderWidth(0);
        table.setWidths(new int[]{ 2, 3 });
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(sections[13].getValue(), normalFontDarkGrey));
        cell.setBorderWidth(0);
        cell.setPaddingRight(24);
        cell.setLeading(1.3f, 1.3f);
        table.addCell(cell);
        document.add(table);
        Paragraph paragraph2 = new Paragraph(new Phrase("\n", normalFontDarkGrey));
        document.add(paragraph2);
      }
      // The document is closed inside the try, as in writeClassicPdf, so the PDF is finished
      // before the stream is released.
      document.close();
    } catch (IOException | DocumentException | NullPointerException | SecurityException e) {
      // By the time this block runs the stream is already closed, and the file keeps whatever had
      // been written. The exception is rethrown wrapped in an IOException.
      e.printStackTrace();
      throw new IOException(e);
    }
  }

  /**
   * Exports a PDF with a dark blue banner on top containing the name,
   * phone and email, followed by the description and the photo,
   * a horizontal separator, and two columns: work experience, references
   * and other on the left; skills, education, hobbies and languages on the
   * right.
   *
   * @param sections array of all SectionData objects
   * @param file     the file to be written. If it exists, it is overwritten.
   */
  public static void writeSplitPdf(SectionData sections[], File file) throws IOException {
    // The page keeps its default size with zero margins. One full-width table carries the whole
    // layout, and cell padding or paragraph indents keep content off the edges.
    Document document = new Document();
    document.setMargins(0, 0, 0, 0);

    String[] fontFiles = new String[] {
      "assets/LinLibertine_Rah.ttf",  //Linux Libertine Regular font
      "assets/OpenSans-Regular.ttf",  //Open Sans Regular font
      "assets/Aileron-Regular.otf"    //Aileron Regular font
    };

    try (FileOutputStream writer = new FileOutputStream(file)) {
      PdfWriter.getInstance(document, writer);
      document.open();

      Color black = WebColors.getRGBColor("#000");
      Color marsOrange = WebColors.getRGBColor("#c6560d");
      Color darkBlue = WebColors.getRGBColor("#333e50");
      Color white = WebColors.getRGBColor("#fff");
      Color grey = WebColors.getRGBColor("#c3c7ca");

      // The font is chosen from sections[15] exactly as in the other layouts, with the same limits
      // on the index.
      BaseFont baseFont = BaseFont.createFont(fontFiles[Integer.parseInt(sections[15].getValue())], BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
      // Both name fonts are a fixed 42 points, bold. The code below gives the first word the white
      // font and the rest the orange one.
      Font firstNameFont = new Font(baseFont, 42, Font.BOLD, marsOrange);
      Font surNameFont = new Font(baseFont, 42, Font.BOLD, white);
      Font headerFont = new Font(baseFont, Float.parseFloat(sections[16].getValue() + ".0f"), Font.BOLD, marsOrange);
      Font normalFont = new Font(baseFont, Float.parseFloat(sections[17].getValue() + ".0f"), Font.NORMAL, black);
      // The integer subtraction happens before the string concatenation: "12" parses to 12, minus
      // 2 gives 10, and "10.0f" parses to 10.0. The year lines are therefore always 2 points
      // smaller than normalFont.
      Font subfont = new Font(baseFont, Float.parseFloat(Integer.parseInt(sections[17].getValue()) - 2 + ".0f"), Font.BOLD, grey);
      Font whiteFont = new Font(baseFont, Float.parseFloat(sections[17].getValue() + ".0f"), Font.NORMAL, white);

      // rows are split at page breaks instead of being moved to the next page
      PdfPTable table = new PdfPTable(2);
      // The table has four rows: the banner, the description with the photo, the separator, and
      // the left and right content columns.
      table.setWidthPercentage(100);
      // A 70 : 30 split gives the description and the left column 70% of the width, and the photo
      // and the right column 30%.
      table.setWidths(new int[] { 70, 30 });
      table.setSplitLate(false);

      PdfPCell cell;
      cell = new PdfPCell();

      cell.setBorderWidth(0);
      cell.setBackgroundColor(darkBlue);
      // Top padding of 60 and bottom padding of 24 set the banner's height around the name, phone
      // and email.
      cell.setPaddingTop(60);
      cell.setPaddingBottom(24);
      cell.setHorizontalAlignment(Element.ALIGN_CENTER);
      // A single cell spanning both columns holds the name, phone and email.
      cell.setColspan(2);

      // name: first word in white, the rest in orange
      Paragraph namePrg = new Paragraph();
      // In a cell filled with addElement, each paragraph's own alignment decides the layout, so
      // every paragraph sets ALIGN_CENTER itself.
      namePrg.setAlignment(Element.ALIGN_CENTER);
      String name = sections[0].getValue();
      // The name is split on runs of whitespace. The array can be empty, for instance when the
      // name is only spaces, and then the name paragraph stays empty.
      String[] nameSplit = name.split("\\s+");
      if (nameSplit.length > 0) {
        namePrg.add(new Chunk(nameSplit[0], surNameFont));
        if (nameSplit.length > 1) {
          // The substring keeps everything after the first word, including the whitespace before
          // the second, so "Alex Kim" renders as "Alex" in white followed by " Kim" in orange. If
          // the name starts with whitespace, nameSplit[0] is empty and the whole name goes into
          // the orange chunk.
          String firstName = name.substring(nameSplit[0].length());
          namePrg.add(new Chunk(firstName, firstNameFont));
        }
      }

      // Paragraphs added to the cell stack in order: the name, then the phone line, then the email
      // line.
      cell.addElement(namePrg);

      // phone
      Paragraph phonePrg = new Paragraph(sections[2].getValue(), whiteFont);
      phonePrg.setAlignment(Element.ALIGN_CENTER);
      cell.addElement(phonePrg);

      // email
      Paragraph emailPrg = new Paragraph(sections[3].getValue(), whiteFont);
      emailPrg.setAlignment(Element.ALIGN_CENTER);
      cell.addElement(emailPrg);

      // Spanning both columns, this one cell fills the first row.
      table.addCell(cell);

      // description
      cell = new PdfPCell(new Phrase(sections[5].getValue(), normalFont));
      // The description from sections[5] is added even when it is empty, so the second row always
      // has its left cell.
      cell.setBorderWidth(0);
      cell.setPaddingTop(24);
      cell.setPaddingLeft(42);
      cell.setPaddingRight(32);
      cell.setPaddingBottom(12);
      // Leading here is 1.4 fixed plus 1.4 times the font size: with a 12-point font, 1.4 + 1.4 *
      // 12 = 18.2 points.
      cell.setLeading(1.4f, 1.4f);
      table.addCell(cell);

      // photo
      if (!sections[4].getValue().equals("")) {
        String imgFileName = sections[4].getValue();
        File imgFile = new File(imgFileName);
        // if the photo file is missing, the photo cell is left empty
        if (imgFile.exists()) {
          Image photo = Image.getInstance(imgFileName);
          // The photo is 90 points wide and keeps its aspect ratio: a 300 x 450 image becomes 135
          // points high.
          photo.scaleAbsolute(90, (photo.getHeight() / photo.getWidth()) * 90); // scale the image
          cell = new PdfPCell(photo);
          cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        } else {
          cell = new PdfPCell(new Phrase(""));
        }
      } else {
        cell = new PdfPCell(new Phrase("")); //photo placeholder
      }
      // The padding is set after the branch, so a placeholder takes the same place as a photo and
      // the second row is complete either way.
      cell.setBorderWidth(0);
      cell.setPaddingTop(30);
      cell.setPaddingBottom(12);
      cell.setPaddingRight(42);
      table.addCell(cell);

      // horizontal separator
      cell = new PdfPCell(new Phrase("", normalFont));
      cell.setBorderWidth(0);
      cell.setPaddingLeft(42);
      cell.setPaddingRight(42);
      cell.setPaddingBottom(32);
      // Spanning both columns, the separator cell forms the third row on its own.
      cell.setColspan(2);

      // The arguments are line width 2, 100 percent of the available width, grey, left alignment
      // and an offset of 1. A cell filled with addElement takes elements, so the separator is
      // wrapped in a Chunk inside a Paragraph.
      LineSeparator separator = new LineSeparator(2, 100, grey, Element.ALIGN_LEFT, 1);
      cell.addElement(new Paragraph(new Chunk(separator)));

      table.addCell(cell);

      // start left column
      cell = new PdfPCell();
      // Only the right border of the left column is drawn, 2 points wide in grey, and it serves as
      // the vertical divider between the columns.
      cell.setBorderWidth(0);
      cell.setBorderWidthRight(2);
      cell.setBorderColor(grey);
      // Right padding keeps text off the divider. Each paragraph inside gets a 42-point left
      // indent, since the page has no margin.
      cell.setPaddingRight(24);

      // work experience
      if (sections[7].getItems().size() > 0) {
        // The label goes through capitalize, so it must be non-empty. Work entries are shown only
        // when section 7's list has items.
        Paragraph workHeader = new Paragraph(new Phrase(capitalize(sections[7].getLabel()), headerFont));
        workHeader.setIndentationLeft(42);
        cell.addElement(workHeader);

        ArrayList<CvEntry> workExperience = sections[7].getItems();
        // The list is sorted in place with the job comparator, which differs from the comparators
        // the other two layouts use for this section.
        Collections.sort(workExperience, JobStartYearComparator.INSTANCE);
        for (CvEntry job : workExperience) {
          String textToPrint;
          if (job.endYear > 0) {
            textToPrint = job.startYear + " - " + job.endYear;
          } else {
            textToPrint = String.valueOf(job.startYear);
          }
          // The years go on their own line in the smaller grey bold subfont, above the entry
          // title.
          Paragraph jobYears = new Paragraph(textToPrint, subfont);
          jobYears.setIndentationLeft(42);
          jobYears.setLeading(1.3f, 1.3f);
          cell.addElement(jobYears);
          Paragraph jobTitle = new Paragraph(job.title, normalFont);
          jobTitle.setIndentationLeft(42);
          jobTitle.setLeading(1.3f, 1.3f);
          cell.addElement(jobTitle);
          // An empty line follows each entry, and also the last one before the next header.
          cell.addElement(new Paragraph(new Phrase("\n", normalFont)));
        }
      }

      // references
      if (sections[12].getValue().trim().length() > 0) {
        // References come from sections[12] as text and are shown only when it has non-whitespace
        // content.
        Paragraph referencesHeader = new Paragraph(new Phrase(capitalize(sections[12].getLabel()), headerFont));
        referencesHeader.setIndentationLeft(42);
        cell.addElement(referencesHeader);
        Paragraph referencesContent = new Paragraph(new Phrase(sections[12].getValue(), normalFont));
        referencesContent.setLeading(1.3f, 1.3f);
        referencesContent.setIndentationLeft(42);
        cell.addElement(referencesContent);
        cell.addElement(new Paragraph(new Phrase("\n", normalFont)));
      }

      // other
      if (sections[13].getValue().trim().length() > 0) {
        // Section 13 follows the same pattern, as the last block of the left column.
        Paragraph otherHeader = new Paragraph(new Phrase(capitalize(sections[13].getLabel()), headerFont));
        otherHeader.setIndentationLeft(42);
        cell.addElement(otherHeader);
        Paragraph otherContent = new Paragraph(new Phrase(sections[13].getValue(), normalFont));
        otherContent.setLeading(1.3f, 1.3f);
        otherContent.setIndentationLeft(42);
        cell.addElement(otherContent);
        cell.addElement(new Paragraph(new Phrase("\n", normalFont)));
      }

      // The left cell is added even when all three parts are empty, so the last row always gets
      // its first cell.
      table.addCell(cell);

      // start right column

      cell = new PdfPCell();
      // The right column draws no border, because the left cell's right border already forms the
      // divider; the 24-point left padding keeps text off it.
      cell.setBorderWidth(0);
      cell.setPaddingLeft(24);

      // skills
      if (sections[11].getValue().trim().length() > 0) {
        Paragraph skillHeader = new Paragraph(new Phrase(capitalize(sections[11].getLabel()), headerFont));
        // Every right-column paragraph carries a 42-point right indent to stay off the page edge,
        // mirroring the left column's left indent.
        skillHeader.setIndentationRight(42);
        cell.addElement(skillHeader);
        Paragraph skillContent = new Paragraph(new Phrase(sections[11].getValue(), normalFont));
        skillContent.setLeading(1.3f, 1.3f);
        skillContent.setIndentationRight(42);
        cell.addElement(skillContent);
        cell.addElement(new Paragraph(new Phrase("\n", normalFont)));
      }

      // education
      if (sections[8].getItems().size() > 0) {
        // Education comes from section 8's list and is shown only when the list has items; it is
        // sorted in place before the rows are built.
        Paragraph educationHeader = new Paragraph(new Phrase(capitalize(sections[8].getLabel()), headerFont));
        educationHeader.setIndentationRight(42);
        cell.addElement(educationHeader);

        ArrayList<CvEntry> education = sections[8].getItems();
        Collections.sort(education, EducationStartYearComparator.INSTANCE);
        for (CvEntry eduItem: education) {
          String textToPrint;
          if (eduItem.endYear > 0) {
            textToPrint = eduItem.startYear + " - " + eduItem.endYear;
          } else {
            textToPrint = String.valueOf(eduItem.startYear);
          }
          // Years and titles use the same fonts and leading as the work entries in the left
          // column.
          Paragraph eduYears = new Paragraph(textToPrint, subfont);
          eduYears.setIndentationRight(42);
          eduYears.setLeading(1.3f, 1.3f);
          cell.addElement(eduYears);
          Paragraph eduTitle = new Paragraph(eduItem.title, normalFont);
          eduTitle.setIndentationRight(42);
          eduTitle.setLeading(1.3f, 1.3f);
          cell.addElement(eduTitle);
          cell.addElement(new Paragraph(new Phrase("\n", normalFont)));
        }
      }

      // hobbies
      if (sections[10].getValue().trim().length() > 0) {
        // Hobbies come from sections[10] and are shown only when the text has non-whitespace
        // content.
        Paragraph hobbiesHeader = new Paragraph(new Phrase(capitalize(sections[10].getLabel()), headerFont));
        hobbiesHeader.setIndentationRight(42);
        cell.addElement(hobbiesHeader);
        Paragraph hobbiesContent = new Paragraph(new Phrase(sections[10].getValue(), normalFont));
        hobbiesContent.setLeading(1.3f, 1.3f);
        hobbiesContent.setIndentationRight(42);
        cell.addElement(hobbiesContent);
        cell.addElement(new Paragraph(new Phrase("\n", normalFont)));
      }

      // languages
      if (sections[9].getValue().trim().length() > 0) {
        // Languages come from sections[9] under the same rule, as the last block of the right
        // column.
        Paragraph languageHeader = new Paragraph(new Phrase(capitalize(sections[9].getLabel()), headerFont));
        languageHeader.setIndentationRight(42);
        cell.addElement(languageHeader);
        Paragraph languageContent = new Paragraph(new Phrase(sections[9].getValue(), normalFont));
        languageContent.setLeading(1.3f, 1.3f);
        languageContent.setIndentationRight(42);
        cell.addElement(languageContent);
        cell.addElement(new Paragraph(new Phrase("\n", normalFont)));
      }

      // The right cell completes the last row, even when it holds nothing.
      table.addCell(cell);

      // The whole page is one table added in a single call. Because late splitting is off, the
      // tall column row can break across pages instead of moving whole to a new one.
      document.add(table);
      // The document is closed inside the try, so the PDF is finished before try-with-resources
      // closes the stream.
      document.close();
    } catch (IOException| DocumentException | NullPointerException | SecurityException e) {
      // As in the other layouts, the error is printed and rethrown wrapped in an IOException,
      // after the stream has already been closed.
      e.printStackTrace();
      throw new IOException(e);
    }
  }
}
