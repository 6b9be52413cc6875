package unnamed;

import com.dorbetra.lme.cl.android.v2.LicenseManager;
import com.dorbetra.lme.cl.android.v2.LicensingException;

/**
 * Base class for a license client. Licensing operations are available through this class' methods. And conversation-related operations can also be accessed.
 */
public class LicenseClient implements LicenseActions {
    private static final String TAG = LicenseClient.class.getName();
    public final OneShotGuard checker = new OneShotGuard();
    private AppComponent context;
    private MultipartRequestService urlBuilder;

    /**
     * Builds a new client having the provided context.
     *
     * @param context a valid non-{@code null} context that can be used by the client
     */
    public LicenseClient(AppComponent context) {
        this.context = context;
        this.urlBuilder = context.getMultipartRequestService();
    }

    /**
     * Starts a purchase conversation with the server. No purchase will be done if one is already in progress.
     *
     * @param licenseManager license manager used to retrieve a context and use other callback actions
     * @param purchaseCart   non-{@code null} purchase cart for which the purchase will be done
     */
    @Override
    public final void purchaseItem(final LicenseManager licenseManager, final PurchaseCart purchaseCart) {
        // Only one conversation may run per client; a second call while the guard is held sends
        // nothing and returns silently.
        if (checker.tryAcquire()) {
            // The callback keeps a reference to this client, so the guard can be handled once the
            // conversation ends.
            InappPurchaseCallback inappPurchaseCallback = new InappPurchaseCallback(this, licenseManager);
            Conversation requestFactory = context.getConversation();
            ConversationRequest conversationRequest = new ConversationRequest(
                    context,
                    licenseManager.getContext(),
                    requestFactory,
                    false);
            FormRequestEntity parameters = new FormRequestEntity();

            // The cart travels as an XML form parameter named itemPurchaseCart to the purchaseItem
            // flow action.
            parameters.addXmlParameter("itemPurchaseCart", purchaseCart);

            requestFactory.postXml(
                    conversationRequest,
                    urlBuilder.encode("/cl/flowDispatcher.do?action=purchaseItem"),
                    parameters,
                    inappPurchaseCallback);

        } else {
            // A purchase already in progress leaves this call with no request and no notification
            // to anyone.
            String tag = TAG;
        }
    }

    /**
     * Starts a conversation with the given end point of the server. No conversation will be done if one is already in progress.
     *
     * @param licenseManager      license manager used to retrieve a context and use other callback actions
     * @param activationEndPoint a valid end point to communicate with
     */
    @Override
    public final void dispatch(final LicenseManager licenseManager, final String activationEndPoint) {
        if (checker.tryAcquire()) {
            PurchaseCallback purchaseCallback = new PurchaseCallback(this, licenseManager);
            Conversation requestFactory = context.getConversation();
            // The request is posted with null parameters, so only the encoded end point is sent.
            requestFactory.postXml(
                    new ConversationRequest(
                            context,
                            licenseManager.getContext(),
                            requestFactory,
                            false),
                    urlBuilder.encode(activationEndPoint),
                    null,
                    purchaseCallback);
        } else {
            String tag = TAG;
        }
    }

    /**
     * Starts a conversation with the given end point of the server, using the provided callback to handle the result. No conversation will be done if one is already in progress.
     *
     * @param licenseManager      license manager used to retrieve a context
     * @param activationEndPoint a valid end point to communicate with
     * @param parameters          POST parameters sent during the request
     * @param callback            license callback handling the result returned by the end point, or notified of the failure if a conversation is already in progress
     */
    @Override
    public final void dispatchWithParams(final LicenseManager licenseManager, final String activationEndPoint, FormRequestEntity parameters, LicensingCallback callback) {
        // The same guard covers all three operations, so a running purchase also blocks this call.
        if (checker.tryAcquire()) {
            // The caller's callback is wrapped so results reach it through a delegate that also
            // holds this client.
            DelegatingLicenseCallback delegatingPurchaseCallback = new DelegatingLicenseCallback(this, callback);
            Conversation requestFactory = context.getConversation();
            requestFactory.postXml(
                    new ConversationRequest(
                            context,
                            licenseManager.getContext(),
                            requestFactory,
                            false),
                    urlBuilder.encode(activationEndPoint),
                    parameters,
                    delegatingPurchaseCallback);
        } else {
            String tag = TAG;
            // A null callback makes the busy case silent; otherwise the caller gets
            // ConversationAlreadyInProgress right away.
            if (null != callback) {
                callback.onFailure(new LicensingException(LicensingException.Code.ConversationAlreadyInProgress));
            }
        }
    }
}
