/*
 * Splits a multipart body into parts, using the boundary found in the Content-Type value. The
 * constructor extracts the boundary, parseBody cuts the text at delimiter lines, and parsePart
 * reads each part's headers to get its content type and body.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class Multipart {
    private List<MultipartPart> parts = new LinkedList<>();

    public Multipart(String mimeType, String text) {
        Tokenizer tokenizer = new Tokenizer(mimeType, true);
        tokenizer.readWord("/");
        // Each pass reads one character and goes on unless it is ';'. After a ';' it reads a word
        // and stops only when that word is boundary or the input ends.
        while (!tokenizer.isAtEnd() && tokenizer.readChar() != ';' || (!tokenizer.isAtEnd() && !"boundary".equals(tokenizer.readWordDefault()))) {
            // Skip ahead to the boundary parameter
        }
        if (tokenizer.readChar() != '=') {
            throw new IllegalArgumentException("Unable to parse the response as multipart");
        }
        String boundary;
        // A quoted boundary is read as a quoted string; otherwise it is read as a word that may
        // also contain the listed punctuation.
        if (tokenizer.mark().readChar() == '"') {
            boundary = tokenizer.readQuoted();
        } else {
            boundary = tokenizer.readWord("'()+_,-./:=?");
        }
        if (boundary == null) {
            throw new IllegalArgumentException("Unable to parse the response as multipart");
        }

        parseBody(text, boundary);
    }

    private void parsePart(String text) {
        Tokenizer tokenizer = new Tokenizer(text, false);
        String contentType = "unspecified";
        // Header lines are read until a line begins with a newline or carriage return, which marks
        // the end of the headers.
        while (!tokenizer.isAtEnd() && tokenizer.mark().readChar() != '\n' && tokenizer.mark().readChar() != '\r') {
            tokenizer.setSkipWhitespace(true);
            // Header names are lowercased before comparing, so Content-Type matches in any letter
            // case. Without that header the part keeps unspecified.
            if ("content-type".equals(tokenizer.readWord("-").toLowerCase())
                        && tokenizer.readChar() == ':') {
                contentType = tokenizer.readLine().trim();
            } else {
                // Skip unrecognized headers
                tokenizer.readLine();
            }
            tokenizer.setSkipWhitespace(false);
        }
        MultipartPart part = new MultipartPart();
        part.setContentType(contentType);
        // The body is everything after the header lines.
        part.setBody(text.substring(tokenizer.getPosition()));
        parts.add(part);
    }

    private void parseBody(String text, String boundary) {
        Tokenizer tokenizer = new Tokenizer(text, false);
        int position = -1; // no part starts before the first delimiter
        String delimiter = "--" + boundary;
        String closeDelimiter = delimiter + "--";
        while (true) {
            int offset = tokenizer.getPosition();
            String readLine = tokenizer.readLine().trim();
            // Example with boundary xyz: the line --xyz opens a part, the next --xyz closes it and
            // opens another, and --xyz-- closes the last one and stops. Text before the first
            // delimiter and after the closing one is ignored.
            if (readLine.equals(delimiter) || readLine.equals(closeDelimiter)) {
                if (position >= 0) {
                    parsePart(text.substring(position, offset).trim());
                }
                if (readLine.equals(closeDelimiter)) {
                    return;
                } else {
                    position = tokenizer.getPosition();
                }
            }
            // Without a closing delimiter, parsing ends at the end of input and the last open part
            // is not added.
            if (tokenizer.isAtEnd()) {
                return;
            }
        }
    }

    public final List<MultipartPart> getParts() {
        return parts;
    }
}
