/*
 * Receives the server reply to the item catalog request sent by PurchaseHistoryControllerImpl and
 * passes the outcome to that controller's listeners field. On success the listeners get the parsed
 * ItemList; on a network error or a parse failure they get the exception instead.
 */
package unnamed;

/**
 * Internal callback for fetching the store item list.
 */
final class HistoryFetchCallback implements ResponseCallback 
{
    private PurchaseHistoryControllerImpl owner;

    HistoryFetchCallback(PurchaseHistoryControllerImpl owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onError(Exception ex)
    {
        owner.listeners.notifyFailure(ex);
    }

    @Override
    public final boolean onResponse(ServerResponse res)
    {
        try
        {
            ResponseParser<ItemList> p = new ResponseParser<ItemList>(new ItemListParser());
            // The body is read as a response envelope whose data part is built by ItemListParser,
            // and the cast to that envelope type is unchecked.
            GenericResponse<ItemList> envelope = (GenericResponse<ItemList>) XmlUtils.parseString(res.getBody(), p);
            owner.listeners.notifySuccess(envelope.getData());
            return true;
        }
        catch (XmlParseException ex)
        {
            owner.listeners.notifyFailure(ex);
            return false;
        }
    }
}
