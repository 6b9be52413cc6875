/*
 * Supplies one fixed string constant through getValue, as a StringSource.
 */
package unnamed;

final class SecondStringSource implements StringSource 
{
    @Override
    public final String getValue()
    {
        return "T0yYayZbLwbdaTWHr5QhqQnHx4vzYnBK4e/gnoDlwlr04LXYeZlltzcMnm";
    }
}
