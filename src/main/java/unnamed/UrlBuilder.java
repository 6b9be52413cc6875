package unnamed;

/**
 * A fluent-style URL builder that can be useful for composing URLs.
 */
public final class UrlBuilder {

    private final StringBuilder url;

    public UrlBuilder(String url) {
        this.url = new StringBuilder(url);
    }

    public final UrlBuilder appendPath(String path) {
        if (path.startsWith("/") || (url.charAt(url.length() - 1) == '/')) {
            url.append(path);
        } else {
            url.append('/').append(path);
        }

        return this;
    }

    @Override
    public final String toString() {
        return url.toString();
    }
}
