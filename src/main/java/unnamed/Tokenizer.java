package unnamed;

/**
 * A simple utility class for parsing text input.
 */
public class Tokenizer {
    private String input;
    private int end; // index beyond the last element in the string
    private int pos; // the current index in the string

    private boolean skipWhitespace; // whether or not to skip leading whitespace characters
    private int markPos = -1; // used to temporarily save the parsing position, for peeking tokens without processing them

    static {
        Tokenizer.class.getSimpleName();
    }

    /**
     * Constructs a new tokenizer with the specified parameters.
     *
     * @param input the string to parse
     * @param skipWhitespace whether or not to skip whitespace automatically
     */
    public Tokenizer(String input, boolean skipWhitespace) {
        this.input = input;
        this.pos = 0;
        this.end = input.length();
        this.skipWhitespace = skipWhitespace;
    }

    /**
     * Wrapper for token-reading methods that keeps the position after the token,
     * unless {@link #mark} had been called, in which case the position is restored to
     * the point when the mark was positioned, thus leaving the token unprocessed.
     * @return the same string passed as argument
     */
    private String finishToken(String string) {
        if (markPos >= 0) {
            pos = markPos;
            markPos = -1;
        }

        return string;
    }

    private void skipLeadingWhitespace() {
        if (skipWhitespace) {
            while (!isAtEnd() && Character.isWhitespace(input.charAt(pos))) {
                pos++;
            }
        }
    }

    /**
     * Return the current parsing position.
     * @return the current index in the string
     */
    public final int getPosition() {
        return pos;
    }

    /**
     * Sets whether leading whitespaces must be skipped.
     * @param skipWhitespace whether or not to skip whitespace automatically
     */
    public final void setSkipWhitespace(boolean skipWhitespace) {
        this.skipWhitespace = skipWhitespace;
    }

    /**
     * Checks whether the string has reached its end.
     *
     * @return true if the end was reached, or false otherwise
     */
    public final boolean isAtEnd() {
        return pos >= end;
    }

    /**
     * Temporarily stops the next `readXxx` call from affecting the parsing
     * position, thus allowing a word to be "peeked" but without processing it.
     *
     * @return this tokenizer object
     */
    public final Tokenizer mark() {
        markPos = pos;

        return this;
    }

    /**
     * Reads the next word; synonym of <code>readWord("")</code>.
     *
     * @return the next word in the provided string
     * @see #readWord(java.lang.String)
     */
    public String readWordDefault() {
        return readWord("");
    }

    /**
     * Reads the next word; a word is a sequence of characters which are all either
     * letters, digits or one of the additional allowed characters.
     *
     * @param extraChars the set of additional characters that are allowed in
     *      a word
     * @return the next word in the provided string
     */
    public final String readWord(String extraChars) {
        skipLeadingWhitespace();

        final int start = pos;

        while (!isAtEnd() && (Character.isLetterOrDigit(input.charAt(pos)) || (extraChars.indexOf(input.charAt(pos)) >= 0))) {
            pos++;
        }

       return finishToken(input.substring(start, pos));
    }

    /**
     * Reads the next char.
     *
     * @return the char that was read; (char)0 is returned if the end of the string
     *      has been reached
     */
    public final char readChar() {
        skipLeadingWhitespace();

        final char next = isAtEnd() ? (char)0 : input.charAt(pos++);

        finishToken(next + "");

        return next;
    }

    /**
     * Reads the text up to the next '\n' character. The line ending char is
     * processed so that the next call to readLine returns a string that starts
     * after it.
     *
     * @return the next line in the message
     */
    public final String readLine() {
        skipLeadingWhitespace();

        final int start = pos;

        while (!isAtEnd() && (input.charAt(pos) != '\n')) {
            pos++;
        }

        return finishToken(input.substring(start, pos++));
    }

    /**
     * Reads the next expression delimited by double quotes.
     *
     * @return the next expression delimited by quotes, or null if the next
     *      char is not a double quote
     */
    public final String readQuoted() {
        skipLeadingWhitespace();

        String result = null;

        if (!isAtEnd() && (input.charAt(pos) == '"')) {
            final int start = ++pos;

            while (!isAtEnd() && (input.charAt(pos++) != '"')) {
                // keep moving pos, don't do anything else
            }

            // without a closing quote the text runs to the end of the input
            result = finishToken(input.substring(start, (pos > start && input.charAt(pos - 1) == '"') ? pos - 1 : pos));
        } else {
            finishToken(null);
        }

        return result;
    }
}
