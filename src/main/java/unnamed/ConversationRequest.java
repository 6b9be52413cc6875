package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorbetra.lme.cl.android.v2.LicensingException;
import com.dorbetra.lme.cl.android.v2.managers.conversation.ConversationActivity;
import com.dorbetra.lme.cl.android.v2.managers.conversation.WebBrowserActivity;

import java.util.Map;

/**
 * One conversation as the user sees it: it shows the server's pages in ConversationActivity,
 * runs the LML actions and events of the conversation and reports its end to the callback.
 */
public class ConversationRequest implements Request {

	private AppComponent component;
	private Context context;
	private Conversation conversation;

	private LicensingCallback callback;
	private ConversationActivity activity;
	private boolean screenStarted;
	private boolean ended;
	private ProgressDialog progress;

	// The page waiting for the screen, and the events of the page shown
	private String pageUrl;
	private String page;
	private String pageType;
	private Map<String, ActionSequence> events;

	// Where the conversation goes on when the web browser screen closes
	private String returnUrl;

	// Every caller passes false for openScreenAtOnce: the screen opens with the first page.
	public ConversationRequest(AppComponent component, Context context, Conversation conversation, boolean openScreenAtOnce) {
		this.component = component;
		this.context = context;
		this.conversation = conversation;
	}

	final void setCallback(LicensingCallback callback) {
		this.callback = callback;
	}

	private void startScreen() {
		if (!screenStarted) {
			screenStarted = true;
			ConversationActivity.conversationHandler = this;
			ConversationActivity.componentSource = component;
			Intent intent = new Intent(context, ConversationActivity.class);
			if (!(context instanceof android.app.Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		}
	}

	private void finishScreen() {
		stopWaiting();
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * Shows the page of a multipart answer and runs the actions it comes with.
	 */
	final void showPage(String url, String page, String pageType, LmlData lml) {
		if (ended) {
			// a late answer to a conversation the user closed: no screen opens again
			return;
		}
		this.pageUrl = url;
		this.page = page;
		this.pageType = pageType;
		this.events = lml.getEvents();
		if (page != null) {
			if (activity != null) {
				loadPage();
			} else {
				startScreen();
			}
		}
		runActions(lml.getActions());
	}

	private void loadPage() {
		String mime = pageType;
		if (mime != null && mime.indexOf(';') >= 0) {
			mime = mime.substring(0, mime.indexOf(';')).trim();
		}
		ConversationActivity.loadHtml(activity, pageUrl, page, mime);
	}

	final void runActions(ActionSequence actions) {
		component.getLmlProcessor().execute(actions, this);
	}

	/**
	 * Ends the conversation with a failure.
	 */
	final void fail(LicensingException ex) {
		if (!ended) {
			ended = true;
			finishScreen();
			if (callback != null) {
				callback.onFailure(ex);
			}
		}
	}

	public final void onActivityCreated(ConversationActivity activity) {
		this.activity = activity;
		if (ended) {
			activity.finish();
		} else if (page != null) {
			loadPage();
		}
	}

	public final void onActivityFinished() {
		stopWaiting();
		this.activity = null;
		this.screenStarted = false;
		// the user closed the screen before the conversation ended
		fail(new LicensingException(LicensingException.Code.PurchaseCanceled));
	}

	/**
	 * Runs the LML event that the page's script names.
	 */
	public final void handleCommand(String command) {
		ActionSequence actions = (events != null) ? events.get(command) : null;
		if (actions != null) {
			runActions(actions);
		}
	}

	final void onBrowserClosed(boolean backPressed) {
		if (returnUrl != null && !ended) {
			String url = returnUrl;
			returnUrl = null;
			continueConversation(url, true, true);
		}
	}

	@Override
	public final void endConversation() {
		if (!ended) {
			ended = true;
			finishScreen();
			if (callback != null) {
				callback.onSuccess();
			}
		}
	}

	@Override
	public final void continueConversation(String url, boolean includeClientContext, boolean includeCredentials) {
		((ConversationImpl) conversation).post(this, url, null, callback, includeCredentials, includeClientContext);
	}

	@Override
	public final void openUrl(String url, String returnUrl, Boolean externalBrowser) {
		if (Boolean.TRUE.equals(externalBrowser)) {
			Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(view);
			return;
		}
		this.returnUrl = returnUrl;
		WebBrowserActivity.component = component;
		component.getListenerRegistry().browserOwner = this;
		Intent intent = new Intent(activity != null ? activity : context, WebBrowserActivity.class);
		intent.setData(Uri.parse(url));
		if (activity == null && !(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		(activity != null ? activity : context).startActivity(intent);
	}

	@Override
	public final void startWaiting() {
		if (activity != null && progress == null) {
			progress = ProgressDialog.show(activity, null, "", true);
		}
	}

	@Override
	public final void stopWaiting() {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}
}
