/*
 * Supplies one fixed key string written into the code, the same on every call.
 */
package unnamed;

final class DefaultKeyProvider implements KeyProvider {
    @Override
    public final String getKey() {
        return "/b1PTJo36ls24d5LkcOLgEhPnz+zR7/Bb7zhNkNo8U+csp";
    }
}
