package unnamed;

/**
 * The component's HTTP client service (requests are sent through RequestExecutor).
 */
public interface HttpClient {
}
