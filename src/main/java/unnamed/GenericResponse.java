package unnamed;

/**
 * Class for generic responses.
 */
public final class GenericResponse<DataType> {

    static final String TAG = GenericResponse.class.getName();

    private final Integer returnCode;
    private final DataType data;

    /**
     * Constructs a generic response.
     *
     * @param returnCode the server response error code
     * @param data the data payload, can contain any type of model
     */
    private GenericResponse(Integer returnCode, DataType data) {
        this.returnCode = returnCode;
        this.data = data;

        if (this.returnCode == null) {
            throw new IllegalArgumentException("Return code can't be null");
        }
    }

    /**
     * Constructs a generic response. The reason is not kept.
     *
     * @param returnCode the server response error code
     * @param reason the reason sent by the server
     * @param data the data payload, can contain any type of model
     */
    GenericResponse(Integer returnCode, String reason, DataType data) {
        this(returnCode, data); // the reason is ignored
    }
    
    /**
     * Return the generic data object.
     * @return the data payload
     */
    public final DataType getData() {
        return data;
    }
}
