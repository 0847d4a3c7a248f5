/*
 * Handles the end of a server exchange in a chain of intent receivers. handleIntent takes only
 * COMM_END intents sent for this client's id and passes every other action to the next receiver.
 * It base64-decodes, decrypts and parses the reply into a list of typed objects. processReply2
 * dispatches each object by type: server settings into Configs, search results to waiting threads,
 * and ad, country, card, priority and host-data objects to their stores. Waiting search threads
 * share the static searchActive flag and searchLock from ChainLinkReceiver. That flag must be
 * cleared and the lock notified while holding its monitor, both on success and on communication
 * error.
 */
package com.calldorado.receivers.chain;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import core.ScreenPriorityHolder;
import ads.bidding.CdLog;
import ads.bidding.PackageInfoEntry;
import ads.bidding.ServerReply;
import core.PriorityList;
import core.CommunicationLogger;
import ads.bidding.ScreenPriorityEntry;
import ads.bidding.PackageInfoReply;
import core.PriorityUpdater;
import core.PackageInfoHandler;

import com.calldorado.Calldorado;
import com.calldorado.CalldoradoApplication;
import com.calldorado.CalldoradoEventsManager;
import com.calldorado.ThirdPartyLibraries;
import com.calldorado.ad.AdSetup;
import com.calldorado.ad.Targeting;
import com.calldorado.ad.data_models.AdList;
import com.calldorado.ad.data_models.AdNetworkData;
import com.calldorado.ad.data_models.TargetingData;
import com.calldorado.configs.Configs;
import com.calldorado.configs.ServerConfig;
import com.calldorado.configs.in_app.HostAppData;
import com.calldorado.configs.in_app.HostAppDataConfig;
import com.calldorado.data.Country;
import com.calldorado.data.CountryList;
import com.calldorado.data.GoogleSyncData;
import com.calldorado.search.Search;
import com.calldorado.search.manual_search.ManualSearchHandler;
import com.calldorado.services.GoogleSyncService;
import com.calldorado.services.scraping.DataUtilityService;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.aftercall.card_list.CardList;
import com.calldorado.ui.aftercall.follow_up_list.FollowUpList;
import com.calldorado.ui.debug_dialog_items.InvestigationLog;
import com.calldorado.ui.settings.SettingsHandler;
import com.calldorado.ui.settings.data_models.Setting;
import com.calldorado.ui.settings.data_models.SettingFlag;
import com.calldorado.ui.shared_wic_aftercall.viewpager.ViewPagerList;
import com.calldorado.util.Base64Util;
import com.calldorado.util.CampaignUtil;
import com.calldorado.util.DeviceUtil;
import com.calldorado.util.EncryptionUtil;
import com.calldorado.util.JsonUtil;
import com.calldorado.util.NotificationUtil;
import com.calldorado.util.PermissionsUtil;
import com.calldorado.util.TelephonyUtil;
import com.calldorado.util.xml.CalldoradoXML;
import com.calldorado.util.xml.XMLAttributes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One link in the receiver chain; its handleIntent either consumes an intent or forwards it to
 * nextReceiver.
 */
public class ServerReplyReceiver extends ChainLinkReceiver {

	// Lookup table
	public static byte[] lookupBytes = null;
	/**
	 * Starts at 0 in the static block and is set by initLookupTable; masked with 5 it gives the
	 * length, offset and seed for the class-name decode.
	 */
	public static int lookupSeed;

	/**
	 * Class simple name, used as the log tag; it also suffixes the source tags passed when a
	 * search is stored (" 1" for the manual path, " 2" for the automatic path).
	 */
	public static final String logTag;

	static {
		// initLookupTable must run here, before any decodeString call, because decodeString reads
		// lookupBytes and the reflective lookups in this class depend on it.
		lookupSeed = 0;
		initLookupTable();
		logTag = ServerReplyReceiver.class.getSimpleName();
	}

	public ServerReplyReceiver(Context context) {
		super(context);
	}

	/**
	 * Only COMM_END is handled here; any other action goes down the chain, and when no next
	 * receiver exists the intent is dropped.
	 */
	@Override
	public final void handleIntent(Intent data) {

		if ((data.getAction().equals("com.calldorado.android.intent.COMM_END"))) {
			CdLog.debug(logTag, " processing intent ...");
			currentIntent = data;

			// A missing extra simply leaves senderClid null, which fails the client-id check below
			// so the reply is ignored.
			String senderClid = null;
			try {
				senderClid = data.getStringExtra("senderClidInit");
			} catch (Exception e) {
				CdLog.debug(logTag, "No senderPid - old client");
			}

			// The message is addressed for this client
			if (senderClid != null && senderClid
					.equals(application.getConfigs().getClientConfig().getClid())) {

				// An errorString from the transport skips decoding; response stays an empty list
				// and processReply2 then takes its error branch.
				String errorString = data.getStringExtra("errorString");
				String reply = data.getStringExtra("replyList");
				List<Object> response = new ArrayList<>();

				CdLog.debug(logTag, "processReply()     errorString = " + errorString);

				// Decoding runs only for a non-empty reply with no error; a decode, decrypt or
				// parse failure is printed and leaves response empty, which processReply2 also
				// treats as a communication error.
				if (errorString == null && reply != null && !reply.isEmpty()) {
					try {
						// Order matters: the extra is base64 text, so it is decoded to bytes first
						// and those bytes are then decrypted into the JSON string.
						byte[] base64DecodedReply = Base64Util.decode(reply.getBytes("UTF-8"));
						String response_string = EncryptionUtil.decrypt(base64DecodedReply);

						JSONObject result = null;
						if (response_string != null) {
							try {
								result = new JSONObject(response_string);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (result != null) {
								CdLog.verbose(logTag + " res",
										result.toString(4));
							}
							// parseReply turns the JSON into the object list that processReply2
							// dispatches by type; the raw decrypted string is then kept in the
							// debug config.
							response = JsonUtil.parseReply(context, result, "");
							CalldoradoApplication.getInstance(context).getConfigs().getDebugConfig()
									.setLastServerReply(response_string);
						}
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Called even when nothing was decoded, so waiting search threads are always
				// released, through the error branch if needed.
				processReply2(errorString, response, data);

			} else {
				CdLog.debug(logTag,"SenderGuidInit (" + senderClid +
						") != Application bndi (" +
						application.getConfigs().getClientConfig().getClid() + "). Ignore");
			}
		} else {
			// Chain of responsibility: the intent is passed on unchanged for another link to
			// handle.
			if (nextReceiver != null) {
				nextReceiver.handleIntent(data);
			}
		}
	}

	/**
	 * Success needs a null errorString and a non-empty reply; a null error with an empty list
	 * still counts as an error, reported with a null message.
	 */
	public final void processReply2(String errorString, List<Object> reply, Intent data) {
		try {
			CdLog.trace(logTag);

			if (errorString == null && reply != null && reply.size() != 0) {

				CdLog.debug(logTag, "comm ok ");

				Configs configs = application.getConfigs();
				// Marked once per successful reply, before any object is handled, so an exception
				// while handling one object does not undo it.
				application.getConfigs().getGeneralConfig().markCommunication();

				// Objects are handled in list order, and several branches write the same Configs,
				// so a later object can overwrite an earlier one.
				for (Object o : reply) {
					// Server config
					if (o instanceof ServerConfig) {
						ServerConfig serverConfig = (ServerConfig) o;
						CdLog.debug(logTag, "return code: " + serverConfig.getReturnCode());

						// Resolves the host package name reflectively
						String packageName;
						// Both the class name and the method name are built by decodeString from
						// the lookup table; the method is invoked with no arguments on context and
						// its result is cast to String.
						try {
							byte classLength = (byte) (lookupSeed & 5);
							byte classOffset = classLength;
							Class<?> contextClass = Class.forName(decodeString(classLength, classOffset, classOffset));
							byte methodLength = lookupBytes[38];
							byte methodOffset = methodLength;
							String methodName = decodeString(methodLength, methodOffset, methodOffset);
							packageName = (String) contextClass.getMethod(methodName, null).invoke(context, null);
						} catch (Throwable t) {
							// Reflection wraps exceptions thrown by the invoked method, so the
							// cause is rethrown when present, otherwise the original throwable.
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							}
							throw t;
						}
						CdLog.debug(logTag, "package name: " + packageName);

						// A nonzero return code shows a message and then skips every remaining
						// setting for this ServerConfig through the continue below.
						if (serverConfig.getReturnCode() != 0) {
							String dialogText = null;
							String dialogTitle = "Calldorado";
							switch (serverConfig.getReturnCode()) {
								case 11:
									dialogText = "Invalid binary id";
									break;
								case 13:
									dialogText =
											"Package name already in use by another calldorado account!";
									break;
								case 14:
									dialogText = "Invalid account id";
									break;
								case 15:
									dialogText = "Invalid distributor id";
									break;
								case 16:
									dialogText = "Tampering detected!";
									break;
								case 99:
									dialogText = serverConfig.getErrorMessage();
									break;
								// Unlisted codes leave both title and text null.
								default:
									dialogTitle = null;
									break;
							}
							CdLog.error(logTag, dialogText);
							// Restricted devices get a toast in place of the overlay dialog.
							if (!DeviceUtil.isRestrictedDevice()) {
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

								alertDialogBuilder.setMessage(dialogText).setTitle(dialogTitle);

								AlertDialog alertDialog = alertDialogBuilder.create();

								// An overlay window type (TYPE_APPLICATION_OVERLAY from Android 8,
								// TYPE_SYSTEM_ALERT before) lets the dialog show from a
								// non-activity context. Show failures, such as a missing overlay
								// permission, are swallowed.
								alertDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
										? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
										: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

								try {
									alertDialog.show();
								} catch (Exception ignored) {

								}
							} else {
								Toast.makeText(context, dialogTitle + " - " + dialogText, Toast.LENGTH_LONG).show();
							}
							// Skips to the next reply object without touching the client id or any
							// setting.
							continue;
						}

						// Id successfully received and checked!
						configs.getClientConfig().setClid(serverConfig.getClid());

						// The client id and config version are stored before the debug check, so
						// they update even when the rest of the config is ignored.
						application.getConfigs().getGeneralConfig().setConfigVersion(serverConfig.getConfigVersion());

						// A debug config set in the debug dialog is kept unless the server config overrides it
						if (configs.getDebugConfig().isDebugConfigSet()) {
							// When a debug config is set, the server config is applied only if it
							// sets the debug override flag; otherwise processing moves to the next
							// reply object.
							if (!serverConfig.isDebugOverride()) {
								CdLog.error(logTag,
										"Debug config is set in the debug dialog and a new conf is received from the server, the new conf is ignored");
								continue;
							}
						}

						// The priority list is reset only when the version changes, and then only
						// when none is stored or the stored list does not carry the new version
						// number.
						if (serverConfig.getPriorityVersion() != configs.getGeneralConfig().getPriorityVersion()) {
							// The new version is stored first, so the comparison below checks the
							// stored list against the server's new version. Example: stored 3,
							// server 4, list version 3 gives an empty list.
							configs.getGeneralConfig().setPriorityVersion(serverConfig.getPriorityVersion());

							if (configs.getInAppConfig().getPriorityList() == null ||
							configs.getGeneralConfig().getPriorityVersion() != configs.getInAppConfig().getPriorityList().getVersion()) {
								//remove prio list
								PriorityList priorityList = new PriorityList();

								ArrayList<String> packages = new ArrayList<>();

								priorityList.setPackages(packages);
								configs.getInAppConfig().setPriorityList(priorityList);
								SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context);
								SharedPreferences.Editor ed = sharedPreferences2.edit();
								// Cleared together with the list reset; processPriorityList reads
								// this flag before applying local settings.
								ed.putBoolean("packageRemovedOrCleared", false);
								ed.apply();
							}
						}
						configs.getGeneralConfig().setRefreshInterval(serverConfig.getRefreshInterval());
						configs.getContentConfig().setPrivacyUrl(serverConfig.getPrivacyUrl());
						configs.getGeneralConfig().setRetryCount(serverConfig.getRetryCount());
						configs.getGeneralConfig().setHandshakeInterval(serverConfig.getHandshakeInterval());
						configs.getGeneralConfig().setUploadInterval(serverConfig.getUploadInterval());
						configs.getGeneralConfig().setSyncInterval(serverConfig.getSyncInterval());
						configs.getContentConfig().setHelpUrl(serverConfig.getHelpUrl());
						configs.getWicConfig().setWicPosition(serverConfig.getWicPosition());
						configs.getAftercallConfig().setAftercallLayout(serverConfig.getAftercallLayout());
						configs.getContentConfig().setSupportAddress(serverConfig.getSupportAddress());
						configs.getContentConfig().setTermsUrl(serverConfig.getTermsUrl());
						configs.getSdkConfig().setAdTimeout(serverConfig.getAdTimeout());
						// Only set the EULA when none is stored and the language is English
						if ((configs.getContentConfig().getEula() == null
								|| configs.getContentConfig().getEula().length() == 0) && Locale.getDefault().getLanguage().equals("en")) {
							configs.getContentConfig().setEula(serverConfig.getEula());
						}
						configs.getGeneralConfig().setCallEndTimeout(serverConfig.getCallEndTimeout());
						configs.getGeneralConfig().setWicTimeout(serverConfig.getWicTimeout());

						configs.getGeneralConfig().setSearchTimeout(serverConfig.getSearchTimeout());
						configs.getAftercallConfig().setAftercallDelay(serverConfig.getAftercallDelay());
						configs.getSdkConfig().setAdRefresh(serverConfig.getAdRefresh());
						configs.getAftercallConfig().setAftercallTheme(serverConfig.getAftercallTheme());
						configs.getStatsConfig().setTrackingUrl(serverConfig.getTrackingUrl());
						configs.getGeneralConfig().setNotificationInterval(serverConfig.getNotificationInterval());

						configs.getAftercallConfig().setAftercallAdPosition(serverConfig.getAftercallAdPosition());
						configs.getAftercallConfig().setAftercallAdCount(serverConfig.getAftercallAdCount());
						configs.getInAppConfig().setHostAppVersion(serverConfig.getHostAppVersion());
						configs.getWicConfig().setWicLayout(serverConfig.getWicLayout());
						configs.getSdkConfig().setAdProvider(serverConfig.getAdProvider());

						configs.getStatsConfig().setTrackingLevel(serverConfig.getTrackingLevel());
						configs.getGeneralConfig().setReminderDelay(serverConfig.getReminderDelay());
						configs.getGeneralConfig().setReminderCount(serverConfig.getReminderCount());
						configs.getSdkConfig().setAdPreload(serverConfig.getAdPreload());
						configs.getSdkConfig().setAdZone(serverConfig.getAdZone());
						configs.getSdkConfig().setAdFallback(serverConfig.getAdFallback());
						configs.getContentConfig().setQuickActions(serverConfig.getQuickActions());
						configs.getContentConfig().setCardOrder(serverConfig.getCardOrder());
						configs.getAftercallConfig().setAftercallStyle(serverConfig.getAftercallStyle());
						configs.getSdkConfig().setAdRetries(serverConfig.getAdRetries());

						// Runs after the server values were written, so demo mode always overrides
						// the server's quick actions and card order.
						if (configs.getDebugConfig().isDemoMode()) {
							configs.getContentConfig().setQuickActions("calendarlauncher,sms,native,reminder,mutemic,muteringtone");
							configs.getContentConfig().setCardOrder("native,cards,sms,native,reminder,more");
						}

						if (serverConfig.getWicLayout() != null) {
							configs.getWicConfig().setWicLayout(serverConfig.getWicLayout());
						}
						if (serverConfig.getCampaign() != null) {
							configs.getGeneralConfig().setCampaign(serverConfig.getCampaign());
						}
						// Set postcalloff or not
						if (serverConfig.getPostCallMode() != -1) {
							// -1 leaves the stored setting untouched; 0 disables post-call, and 1
							// or any other value enables it.
							switch (serverConfig.getPostCallMode()) {
								case 0:
									configs.getGeneralConfig().setPostCallEnabled(false);
									break;
								case 1:
									configs.getGeneralConfig().setPostCallEnabled(true);
									break;
								default:
									configs.getGeneralConfig().setPostCallEnabled(true);
									break;
							}
						}

						// In it for the first time
						if (application.getConfigs().getGeneralConfig().getLaunchCount() == 0) {
							// Lifts the first launch from 0 to 1 so later code sees at least one
							// launch; a nonzero count is left as is.
							application.getConfigs().getGeneralConfig().setLaunchCount(1);
						}
						configs.getWicConfig().setWicDelay(serverConfig.getWicDelay());
						configs.getWicConfig().setWicDismissTime(serverConfig.getWicDismissTime());
						configs.getGeneralConfig().setServerFlags(serverConfig.getServerFlags());
						if (serverConfig.getUploadEndpoint() != null) {
							configs.getClientConfig().setUploadEndpoint(serverConfig.getUploadEndpoint());
						}
						configs.getWicConfig().setWicStyle(serverConfig.getWicStyle());

						configs.getSdkConfig().setAdsEnabled(serverConfig.getAdsEnabled());

						configs.getGeneralConfig().setLastConfigTime(System.currentTimeMillis());

						CdLog.debug(logTag, "procesConfig() serverConfig.getRet() = " +
										serverConfig.getReturnCode()
								+ ", getCfgSrvHandshake() = "
								+ application.getConfigs().getClientConfig().isHandshakeDone());

						// The return code is always 0 here because nonzero codes continued
						// earlier, so only the handshake flag decides; this block runs once per
						// client until that flag is cleared.
						if (serverConfig.getReturnCode() == 0
								&& !configs.getClientConfig().isHandshakeDone()) {
							application.getConfigs().getClientConfig().setHandshakeDone(true);
							configs.getClientConfig().onFirstHandshake();

							CalldoradoEventsManager.getInstance().notifyReady(context);

							SharedPreferences conversionPreferences = context.getSharedPreferences("conversion_prefs", Context.MODE_PRIVATE);
							// The firstHandshakeSent preference makes the handshake stats fire at
							// most once per install, and only when conversion tracking is enabled;
							// a non-organic install also sends the campaign event.
							if (!conversionPreferences.getBoolean("firstHandshakeSent", false) && configs.getStatsConfig().isConversionTrackingEnabled()) {
								if (!CampaignUtil.isOrganicInstall(context)) {
									StatsReceiver.sendEvent(context, "sdk_first_handshake_campaign", null);
								}

								StatsReceiver.sendEvent(context, "sdk_first_handshake", null);
								// commit writes synchronously, so the flag is on disk before the
								// dark-mode check runs.
								conversionPreferences.edit().putBoolean("firstHandshakeSent", true).commit();
								if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
									// Night mode is read from the UI mode bits only on Android 10
									// and later; other modes send nothing.
									switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
										case Configuration.UI_MODE_NIGHT_YES:
											Calldorado.sendStat(context, "dark_mode_enabled");
											break;
									}
								}
							}
						}

						configs.getSdkConfig().setAdCacheTime(serverConfig.getAdCacheTime());
						AdSetup.refresh(context);

						configs.getStatsConfig().setEventBatchSize(serverConfig.getEventBatchSize());
						configs.getStatsConfig().setEventFlushInterval(serverConfig.getEventFlushInterval());

						configs.getGeneralConfig().setStatsInterval(serverConfig.getStatsInterval());
						configs.getGeneralConfig().setStatsBatchSize(serverConfig.getStatsBatchSize());
						boolean loadTypeChange;

						// The change is detected before the new value is stored, because setting
						// it first would make the two always equal.
						if (configs.getSdkConfig().getLoadType() != serverConfig.getLoadType()) {
							loadTypeChange = true;
						}
						else {
							loadTypeChange = false;
						}
						configs.getSdkConfig().setLoadType(serverConfig.getLoadType());
						CdLog.debug(logTag, "SDK loadtype=" + configs.getSdkConfig().getLoadType() + ", new loadtype=" + loadTypeChange);

						if (loadTypeChange) {
							// Acts only on a change: type 4 sends the SDK init action, type 3
							// empties the module list, and other types do nothing more.
							if (configs.getSdkConfig().getLoadType() == 4) {
								CalldoradoApplication.sendAction(context, "INIT_SDK_INTENT");
							} else if (configs.getSdkConfig().getLoadType() == 3) {
								// removeAll with the list itself as its argument removes every
								// element, leaving the list empty.
								ArrayList modulesToRemove = CalldoradoApplication.getInstance(context).getModules();
								modulesToRemove.removeAll(modulesToRemove);
							}
						}

						boolean repeat = false;
						// As with the load type, the comparison must precede the setter so a
						// changed mode triggers one module update.
						if (serverConfig.getModuleMode() != configs.getSdkConfig().getModuleMode()) {
							repeat = true;
						}
						configs.getSdkConfig().setModuleMode(serverConfig.getModuleMode());
						if (repeat) {
							application.getModules().update(configs);
						}

						configs.getStatsConfig().setMobstatEnabled(serverConfig.getMobstatEnabled());

						configs.getAftercallConfig().setAftercallCards(serverConfig.getAftercallCards());
						configs.getAftercallConfig().setAftercallCards(serverConfig.getAftercallCards());
						configs.getGeneralConfig().setSpamThreshold(serverConfig.getSpamThreshold());
						configs.getGeneralConfig().setContactSyncInterval(serverConfig.getContactSyncInterval());
						configs.getGeneralConfig().setContactSyncEnabled(serverConfig.getContactSyncEnabled());
						configs.getGeneralConfig().setIdleTimeout(serverConfig.getIdleTimeout());
						configs.getGeneralConfig().setMaxRetries(serverConfig.getMaxRetries());
						configs.getAftercallConfig().setAftercallTabs(serverConfig.getAftercallTabs());
						configs.getSdkConfig().setAdWaterfall(serverConfig.getAdWaterfall());
						configs.getSdkConfig().setAdNetworks(serverConfig.getAdNetworks());
						configs.getGeneralConfig().setIdleTimeout(serverConfig.getIdleTimeout());
						configs.getGeneralConfig().setMaxRetries(serverConfig.getMaxRetries());
						configs.getAftercallConfig().setAftercallTabs(serverConfig.getAftercallTabs());
						configs.getSdkConfig().setAdWaterfall(serverConfig.getAdWaterfall());
						configs.getSdkConfig().setAdNetworks(serverConfig.getAdNetworks());

						configs.getStatsConfig().setCrashReporting(serverConfig.getCrashReporting());
						configs.getStatsConfig().setPerformanceSampling(serverConfig.getPerformanceSampling());
						configs.getStatsConfig().setActiveUserPing(serverConfig.getActiveUserPing());
						configs.getStatsConfig().setRetentionPing(serverConfig.getRetentionPing());
						configs.getStatsConfig().setDauPing(serverConfig.getDauPing());
						configs.getWicConfig().setWicAnimation(serverConfig.getWicAnimation());
						configs.getWicConfig().setWicTheme(serverConfig.getWicTheme());
						configs.getAftercallConfig().setAftercallMode(serverConfig.getAftercallMode());
						configs.getWicConfig().setWicSize(serverConfig.getWicSize());
						configs.getAftercallConfig().setAftercallTimeout(serverConfig.getAftercallTimeout());
						configs.getAftercallConfig().setAftercallColor(serverConfig.getAftercallColor());
						configs.getInAppConfig().setHostAppSync(serverConfig.getHostAppSync());
						configs.getInAppConfig().setHostAppFeatures(serverConfig.getHostAppFeatures());
						configs.getInAppConfig().setHostAppLimits(serverConfig.getHostAppLimits());
						configs.getClientConfig().setSessionTimeout(serverConfig.getSessionTimeout());
						configs.getGeneralConfig().setPhoneStateDelay(serverConfig.getPhoneStateDelay());
						configs.getGeneralConfig().setCallLogLimit(serverConfig.getCallLogLimit());
						configs.getGeneralConfig().setLocationEnabled(serverConfig.getLocationEnabled());
						configs.getGeneralConfig().setLocationInterval(serverConfig.getLocationInterval());
						configs.getGeneralConfig().setDataCollection(serverConfig.getDataCollection());
						configs.getGeneralConfig().setOptInVersion(serverConfig.getOptInVersion());
						configs.getGeneralConfig().setUpdateChannel(serverConfig.getUpdateChannel());
						configs.getGeneralConfig().setBackupInterval(serverConfig.getBackupInterval());
						configs.getGeneralConfig().setAnalyticsLevel(serverConfig.getAnalyticsLevel());
						configs.getSdkConfig().setAdBidding(serverConfig.getAdBidding());
						configs.getSdkConfig().setAdFloor(serverConfig.getAdFloor());
						configs.getSdkConfig().setAdFrequency(serverConfig.getAdFrequency());
						configs.getAftercallConfig().setAftercallReminder(serverConfig.getAftercallReminder());

						// Third-party values are copied only while setup is pending and the
						// library is present; clearing the pending flag afterwards makes this a
						// one-time copy.
						if (ThirdPartyLibraries.isAvailable(context) && configs.getGeneralConfig().isThirdPartySetupPending()) {
							configs.getGeneralConfig().setThirdPartyId(serverConfig.getThirdPartyId());
							configs.getGeneralConfig().setThirdPartyToken(serverConfig.getThirdPartyToken());
							configs.getGeneralConfig().setThirdPartyRegion(serverConfig.getThirdPartyRegion());
							configs.getGeneralConfig().setThirdPartyMode(serverConfig.getThirdPartyMode());
							configs.getGeneralConfig().setThirdPartySetupPending(false);
						}

						/*
						Setup install notification if permission has not been accepted
						 */
						if (configs.getGeneralConfig().getLaunchReason().equals("install")) {
							// After an install, a notification reminds the user while the required
							// permissions are missing; the permission-reminder setting from stats
							// config is passed along.
							if (!PermissionsUtil.hasRequiredPermissions(context)) {
								PermissionsUtil.showPermissionNotification(context,
										configs.getStatsConfig().getPermissionReminder());
							}
						}

						// If this is from an update, start over the install permission requests
						if (configs.getGeneralConfig().getLaunchReason().equals("update")) {
							configs.getGeneralConfig().setPermissionRequested(false);
						}

						// The expected format is entries separated by ";" with a number after "=".
						// Example: "default=2;locked=0" sets default tab 2 and locked tab 0.
						if (!TextUtils.isEmpty(serverConfig.getTabSettings())) {
							try {
								// Any malformed entry, such as one with no "=" or a non-numeric
								// value, throws into the catch below and stops the remaining
								// entries.
								String[] defaultAndLockedTabs = serverConfig.getTabSettings().split(";");
								for (String tabSetting : defaultAndLockedTabs) {
									String[] tabProperties = tabSetting.split("=");
									int positionOfTab = Integer.valueOf(tabProperties[1]);
									// An entry whose text contains "default" is treated as the
									// default tab even if it also contains "locked"; entries with
									// neither word are ignored.
									if (tabSetting.contains("default")) {
										configs.getWicConfig().setDefaultTab(positionOfTab);
									}
									else if (tabSetting.contains("locked")) {
										configs.getWicConfig().setLockedTab(positionOfTab);
									}
								}
							} catch (Exception e) {
								CdLog.error(logTag, e.getMessage());
							}
						}

						NotificationUtil.setupNotifications(context);
						NotificationUtil.updateNotifications(configs);

						application.getScheduler().schedule(context, "endreceiver config");

						// The pid is reset to an empty string after the scheduler call.
						configs.getGeneralConfig().setPid("");

						if (serverConfig.isResetRequested()) {
							configs.getClientConfig().setResetRequested(true);
						}

						if (serverConfig.isClearRequested()) {
							configs.getClientConfig().clearUserData();
						}
					}
					// Search object
					else if (o instanceof Search) {
						CdLog.debug(logTag, "reply = " + reply);
						Search search = (Search) o;
						// Non-config objects are handled below; a search result is routed either
						// to the manual-search path or to the threads waiting on searchLock.
						InvestigationLog.record(context, "INVESTIGATION_KEY_SERVER_RESULT");

						boolean isAbSearch = false;
						// The A/B flag comes from the original request bundle and is only logged
						// here; it defaults to false when no bundle was sent.
						if (data.getBundleExtra("requestBundle") != null) {
							Bundle bundle = data.getBundleExtra("requestBundle");
							isAbSearch = bundle.getBoolean("isAb", false);
						}
						boolean searchFromWic = data.getBooleanExtra("searchFromWic", false);

						CdLog.debug(logTag, "search obj = " + search.toString() + " return val : " +
								search.getReturnCode() + ", isAbSearch:" + isAbSearch);
						CalldoradoApplication app = CalldoradoApplication.getInstance(context);

						// Merges the current call's number into the result, then stores the
						// result's number back into the call info so both agree.
						Search.applyNumber(app.getCallInfo().getPhoneNumber(), search);
						app.getCallInfo().setPhoneNumber(search.getPhoneNumber());
						Configs cfg = app.getConfigs();
						CdLog.debug(logTag, "cfg.isManualSearch()=" + cfg.getGeneralConfig().isManualSearch());
						// Manual searches are delivered through ManualSearchHandler instead of
						// waking waiting threads, so searchActive is cleared without any notify.
						if (cfg.getGeneralConfig().isManualSearch()) {

							if (search.getPhoneNumbers() == null || search.getPhoneNumbers().isEmpty()) {
								Search.applyNumber(search.getPhoneNumber(), search);
							}
							if (searchFromWic) {
								CdLog.debug(logTag, "searchFromWic=true");
								cfg.getWicConfig().setWicSearch(search, logTag + " 1");
							}
							else {
								cfg.getGeneralConfig().setSearch(search, logTag + " 1");
							}
							// A return code of 0 reports a result; any other code reports the
							// server-no-result error.
							searchActive = false;
							if (search.getReturnCode() == 0) {
								CdLog.debug(logTag, "search.getRet() == 0");
								ManualSearchHandler.getInstance(context).onSearchResult(searchFromWic);
							} else {
								ManualSearchHandler.getInstance(context).onSearchError("ERROR_SERVER_NO_RESULT");
							}
						} else {
							// The automatic path holds the searchLock monitor so storing the
							// result, clearing searchActive and notifying happen together for
							// waiting threads.
							synchronized (searchLock) {
								CdLog.debug(logTag, "Lock held by processSearch: " + searchLock.isHeldByCurrentThread());
								if (search.getPhoneNumbers() == null || search.getPhoneNumbers().isEmpty()) {
									Search.applyNumber(search.getPhoneNumber(), search);
								}
								if (searchFromWic) {
									cfg.getWicConfig().setWicSearch(search, logTag + " 2");
								}
								// The general config always receives the result here, and a search
								// from the overlay window is stored in the wic config as well.
								cfg.getGeneralConfig().setSearch(search, logTag + " 2");

								// With no active search, nobody is waiting, so the result is only
								// stored and no scraping or notify happens.
								if (searchActive) {
									if (search.needsScraping()) {
										// Scraping starts only when the result asks for it and
										// either failed or has an item of type "zx-phone" first;
										// an empty item list with return code 0 skips it.
										if (search.getReturnCode() != 0 || (search.getItems().size() > 0 && search.getItems().get(0).getType().equals("zx-phone"))) {
											CdLog.debug(logTag, "seach = " + search.needsScraping());
											String number = CalldoradoApplication.getInstance(context).getCallInfo().getPhoneNumber();
											CdLog.debug(logTag,  "Scrapping number: " + number);
											Country country = TelephonyUtil.getCountry(context, search, number);

											// Without a country for the number, no scraping
											// service is started.
											if (country != null) {
												CdLog.debug(logTag, "Scrapping Country: " + country.toString());
												Intent serviceIntent = new Intent(context, DataUtilityService.class);
												serviceIntent.putExtra("country", country.getCountryCode());
												serviceIntent.putExtra("prefix", country.getPrefix());
												serviceIntent.putExtra("number", number);
												try {
													context.startService(serviceIntent);
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
									}
									// Called while holding the searchLock monitor, which notifyAll
									// inside notifySearchReady requires.
									notifySearchReady();
								}
							}
						}

					}
					// Targeting ad network data object
					else if (o instanceof AdNetworkData) {
						AdNetworkData mediationConfig = (AdNetworkData) o;
						Targeting targeting = application.getTargeting();
						targeting.setAdNetworkData(mediationConfig);
					}
					// Targeting data object
					else if (o instanceof TargetingData) {
						TargetingData targetingData = (TargetingData) o;

						Targeting targeting = application.getTargeting();
						targeting.setTargetingData(targetingData);

						// Marks targeting as received only for TargetingData; AdNetworkData and
						// AdList set their data without touching this flag.
						targeting.setReceived(true);
					}
					// Ad list
					else if (o instanceof AdList) {
						AdList adList = (AdList) o;
						application.getTargeting().setAdList(adList);
					}
					// Country list
					else if (o instanceof CountryList) {
						CountryList countries = (CountryList) o;
						configs = application.getConfigs();

						// An empty or missing list marks the country list unavailable and keeps
						// the old one; a non-empty list replaces it and resets the retry count to
						// 0.
						if (countries == null || countries.getCountries() == null || countries.getCountries().size() == 0) {
							configs.getGeneralConfig().setCountryListAvailable(false);
						} else {
							configs.getGeneralConfig().setCountryList(countries);
							configs.getGeneralConfig().setCountryRetryCount(0);
						}
					}
					// Google contact sync data object
					else if (o instanceof GoogleSyncData) {
						GoogleSyncData syncData = (GoogleSyncData) o;
						application.getConfigs().getGeneralConfig().setGoogleSyncData(syncData);

						// The sync data is stored before the service starts; a failed start is
						// printed and leaves the data stored.
						Intent intent = new Intent(context, GoogleSyncService.class);
						try {
							context.startService(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// XML object
					else if (o instanceof CalldoradoXML) {
						CalldoradoXML xmlObject = (CalldoradoXML) o;
						CdLog.debug(logTag, "return code: " + xmlObject.getReturnCode());

						// Only a return code of 0 loads and saves the XML attributes; other codes
						// are just logged.
						if (xmlObject.getReturnCode() == 0) {
							XMLAttributes attributes = XMLAttributes.getInstance(context);
							attributes.load(context, xmlObject);
							attributes.save(xmlObject);
						}
					}
					else if (o instanceof PackageInfoReply) {
						processPackageInfo((PackageInfoReply) o);
					}
					// Priority list
					else if (o instanceof ServerReply) {
						// ServerReply objects carry the screen priority list.
						processPriorityList((ServerReply) o);
					} else if (o instanceof FollowUpList) {
						FollowUpList followUpList = (FollowUpList) o;
						configs = application.getConfigs();
						configs.getAftercallConfig().setFollowUpList(followUpList);
					}else if (o instanceof ViewPagerList) {
						ViewPagerList viewPagerList = (ViewPagerList) o;
						configs = application.getConfigs();
						configs.getClientConfig().setViewPagerList(viewPagerList);
					}
					else if (o instanceof CardList) {
						CardList cardList = (CardList) o;
						configs = application.getConfigs();
						CdLog.debug(logTag, "acList=" + CardList.getCards(cardList).toString());
						configs.getAftercallConfig().setCardList(cardList);
					} else if (o instanceof HostAppDataConfig){
						HostAppDataConfig hostAppDataConfig = (HostAppDataConfig) o;

						if(HostAppDataConfig.getItems(hostAppDataConfig) != null){
							CdLog.debug(logTag, "processGetHostAppData = "+HostAppDataConfig.getItems(hostAppDataConfig).toString());
						}
						application.getConfigs().getInAppConfig().setHostAppDataConfig(hostAppDataConfig);


					} else if(o instanceof String){

						String func = (String) o;
						// Command strings are matched independently; an unknown string does
						// nothing.
						if("referral".equalsIgnoreCase(func)){
							application.getConfigs().getGeneralConfig().markReferralReceived();
							CdLog.debug(logTag, "ReferrerTrack = received by server");

						}

						if("kill-staging".equalsIgnoreCase(func)){
							// Flips the staging flag, so receiving the command twice restores the
							// original value.
							application.getConfigs().getGeneralConfig().setStaging(!application.getConfigs().getGeneralConfig().isStaging());

						}

						if("dynamic-config-put".equals(func)){
							// Merges the pending host-app data into the stored data; see
							// putHostAppData.
							putHostAppData();

						}



					}
				}
				// Logged once after every object in a successful reply has been handled.
				CommunicationLogger communicationLogger = new CommunicationLogger();
				communicationLogger.onReplyProcessed(context, logTag);

			} else { // Communication error
				// Distinguishes an empty reply from a transport error in the log; both then go
				// through the same error handling.
				if (reply == null || reply.size() == 0) {
					CdLog.debug(logTag, "ERROR!!!!! reply list is empty or null!!");
				}
				CdLog.debug(logTag, "ERROR!!!!! COMM_END COMMUNICATION ERROR: " + errorString);
				// The error flag, searchActive and the listeners are updated under the searchLock
				// monitor so waiting threads see a consistent state.
				synchronized (searchLock) {
					application.getConfigs().getGeneralConfig().markCommunicationError();
					searchActive = false;

					CalldoradoEventsManager.getInstance().notifyError(errorString, context);

					// Wakes every thread waiting on searchLock; with searchActive now false they
					// can tell no result will come.
					searchLock.notifyAll();
				}
			}
		} catch (Throwable thrown) {
			// Rethrows anything, including checked throwables from the reflective call, without a
			// throws clause on this method.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * will get the latest host app data and update accordingly
	 */
	public final void putHostAppData() {
		// Merges by key: a pending item whose key exists replaces that item's value, and others
		// are appended. Example: stored [a=1, b=2] plus pending [b=5, c=3] gives [a=1, b=5, c=3].
		Configs cfg = application.getConfigs();
		try{
			HostAppDataConfig appData = cfg.getInAppConfig().getHostAppDataConfig();
			HostAppDataConfig appDataNew = cfg.getInAppConfig().getPendingHostAppDataConfig();

			// Each pending item is checked against the current list, so an item appended earlier
			// in this loop can be updated by a later pending item with the same key.
			for(int i =0 ; i< appDataNew.getHostAppData().size(); i++){

				HostAppData appDataNewItem = appDataNew.getHostAppData().get(i);

				boolean found = false;
				int foundIndex = -1;
				// Linear scan; only the first stored item with a matching key is updated.
				for(int j =0;j<appData.getHostAppData().size();j++){

					HostAppData appDataItem = appData.getHostAppData().get(j);
					if(appDataItem.getKey().equals(appDataNewItem.getKey())){
						found = true;
						foundIndex = j;
						break;
					}

				}

				// Both branches change the stored list in place before it is written back below.
				if(found){
					//update
					appData.getHostAppData().get(foundIndex).setValue(appDataNewItem.getValue());
				}else{
					//insert
					appData.getHostAppData().add(appDataNewItem);
				}

			}

			//write back to config
			cfg.getInAppConfig().setHostAppDataConfig(appData);
			//clear off the request
			cfg.getInAppConfig().setPendingHostAppDataConfig(null);
			CdLog.debug(logTag, "processPutHostAppData = "+HostAppDataConfig.getItems(appData).toString());
		}catch (Exception e){
			// An exception before the write-back leaves the pending config in place; changes
			// already made to the stored list stay in memory.
			CdLog.error(logTag, e.getMessage());
		}


	}

	/**
	 * Applies the server's screen priority list only when it is newer than the stored one, then
	 * applies this app's own settings from its entry.
	 */
	public final void processPriorityList(ServerReply serverReply) {
		try {
			CalldoradoApplication app = CalldoradoApplication.getInstance(context);

			ScreenPriorityHolder localScreenPriority = app.getScreenPriorityHolder();
			// Defaults to 1 when the reply or its entries are missing, which selects the
			// single-app settings path below.
			int numberOfInitializedApps = 1;
			if (serverReply != null && serverReply.getEntries() != null) {
				numberOfInitializedApps = serverReply.getEntries().size();
				CdLog.debug(logTag, "numberOfInitializedApps: " + String.valueOf(numberOfInitializedApps));
			}

			boolean saved;
			// No stored list means the reply is always accepted; otherwise its timestamp must be
			// strictly later, so an equal timestamp is ignored.
			if (localScreenPriority.getScreenPriority() == null) {
				saved = true;
			}
			else {
				saved = serverReply.getTimestamp().after(localScreenPriority.getScreenPriority().getTimestamp());
			}

			if (saved) {
				if (localScreenPriority.getScreenPriority() != null) {
					if (localScreenPriority.getScreenPriority().getEntries() != null) {
						for (ScreenPriorityEntry priorityEntry : localScreenPriority.getScreenPriority().getEntries()) {
							CdLog.debug(logTag, "localScreenPriority getPackageName: " + priorityEntry
									.getPackageName());
						}
					}
				}

				// The whole reply replaces the stored priority before the entries are walked.
				app.getScreenPriorityHolder().setScreenPriority(serverReply);

				int counter = 0;
				// The first entry, counter 0, is recorded as the top priority package whatever its
				// name.
				if (serverReply.getEntries() != null) for (ScreenPriorityEntry priorityEntry : serverReply.getEntries()) {

					// Resolves the host package name reflectively
					String packageName;
					try {
						byte classLength = (byte) (lookupSeed & 5);
						byte classOffset = classLength;
						Class<?> contextClass = Class.forName(decodeString(classLength, classOffset, classOffset));
						byte methodLength = lookupBytes[38];
						byte methodOffset = methodLength;
						packageName = (String) contextClass.getMethod(decodeString(methodLength, methodOffset, methodOffset), null).invoke(context, null);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}

					// The reflectively resolved name is compared case-insensitively with each
					// entry; only the matching entry's setting is applied.
					if (packageName.equalsIgnoreCase(priorityEntry.getPackageName())) {

						CalldoradoApplication.getInstance(context).getConfigs().getInAppConfig().markPrioritized();
						Setting s = priorityEntry.getSetting();
						// A setting with its config flag set stops uploads before the setting is
						// applied.
						if (s.isConfigSet()) {
							application.getConfigs().getClientConfig().stopUploads();
						}

						SettingFlag o = null;

						// Flag 4 is used when several apps are in the list; with one app, a
						// handler left at flag 4 is reset and flag -1 is used.
						if (numberOfInitializedApps > 1) {
							//We want to include all settings that are in the priolist
							o = new SettingFlag(4);
						}
						else {
							SettingsHandler settingsHandler = SettingsHandler.getInstance(context);
							if (settingsHandler.getSettingFlag().getValue() == 4) {
								settingsHandler.reset();
							}

							o = new SettingFlag(-1);
						}

						app.getConfigs().getClientConfig().applySetting(s, o);
						CdLog.debug(logTag, "Found prio " + s);

						SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
						boolean isPackageRemovedOrCleared = sharedPreferences.getBoolean("packageRemovedOrCleared", false);
						// Local settings are applied again only for a single app whose package was
						// marked removed or cleared; the priority-version reset earlier sets that
						// flag to false.
						if (isPackageRemovedOrCleared && numberOfInitializedApps == 1) {
							app.getConfigs().getInAppConfig().applySettings(application.getScreenPriorityHolder().getLocalSettings(), o);
						}
					}
					// Scheduling happens once per accepted list, for the first entry only.
					if (counter == 0) {
						app.getConfigs().getGeneralConfig().setTopPriorityPackage(priorityEntry.getPackageName());
						app.getScheduler().schedule(context, "endreceiver prio");
					}
					counter++;
				}

				PriorityUpdater priorityUpdater = new PriorityUpdater(context, logTag);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * Callers must hold the searchLock monitor; otherwise notifyAll throws
	 * IllegalMonitorStateException.
	 */
	public final void notifySearchReady() {
		if (ChainLinkReceiver.searchActive) {
			CdLog.debug("ReceiverThread", "Search ready. Notifying threads.");
			for (Thread t : ChainLinkReceiver.searchWaiters) {
				CdLog.debug("ReceiverThread", "Notifying " + t.getName());
			}
			// The flag is cleared before waking threads, so a woken thread sees the search as
			// finished.
			ChainLinkReceiver.searchActive = false;
			Search.onSearchReady(context);
			// Wakes every waiter at once; each one reads the stored search from the configs.
			ChainLinkReceiver.searchLock.notifyAll();
		} else {
			CdLog.warn("ReceiverThread", "searchActive was already false when the reply arrived...");
		}
	}

	/**
	 * Stores the package info before logging its entries and before the handler runs.
	 */
	public final void processPackageInfo(PackageInfoReply packageInfo) {
		Configs cfg = application.getConfigs();
		cfg.getInAppConfig().setPackageInfo(packageInfo);
		CdLog.debug(logTag, "processPackageInfo"+packageInfo.getStatus());
		// Each entry's id, clid and apid are logged separately.
		for(PackageInfoEntry packag : packageInfo.getPackages()){
			CdLog.debug(logTag, "processPackageInfo packag.getId(): "+packag.getId());
			CdLog.debug(logTag, "processPackageInfo  packag.getClid(): "+packag.getClid());
			CdLog.debug(logTag, "processPackageInfo packag.getApid():"+packag.getApid());
		}
		// A new handler is created for each reply and gets the context and the reply.
		PackageInfoHandler pi = new PackageInfoHandler();
		pi.handle(context, packageInfo);
	}

	// Builds a string from the lookup table
	public static String decodeString(byte length, int offset, short seed) {
		// Builds count = length * 9 + 14 bytes: the first byte is the value derived from seed, and
		// each later byte adds table[index] - 8 to the previous one while index moves forward.
		// Example: length 2 gives 32 bytes, and offset 1 starts reading at index 4.
		int value = 103 - seed * 6;
		int index = 26 - offset * 22;
		int count = length * 9 + 14;
		final byte[] table = lookupBytes;
		byte[] out = new byte[count];
		int position;
		// With no table the start value and index are shifted; with a table the loop starts at
		// position 0 from the values above.
		if (table == null) {
			value = value + count - 8;
			position = 0;
			index++;
		} else {
			position = 0;
		}
		// The loop ends only when next reaches count, so a count of 1 returns after writing the
		// first byte without reading the table.
		while (true) {
			int next = position + 1;
			out[position] = (byte) value;
			if (next == count) {
				// This String constructor uses each byte as the low 8 bits of a char with high
				// byte 0, giving chars 0 to 255.
				return new String(out, 0);
			}
			// Bytes are added as signed values, so negative table entries lower the running value.
			value = value + table[index] - 8;
			position = next;
			index++;
		}
	}

	/**
	 * Fills the 39-entry table read by decodeString; entry 38 is 0 and is read directly as the
	 * method-name length and offset.
	 */
	public static void initLookupTable(){
		final byte[] lB = new byte[39];
		lB[0] = 92;
		lB[1] = -91;
		lB[2] = -127;
		lB[3] = 21;
		lB[4] = 21;
		lB[5] = -2;
		lB[6] = 22;
		lB[7] = 5;
		lB[8] = 2;
		lB[9] = 3;
		lB[10] = -46;
		lB[11] = 61;
		lB[12] = 20;
		lB[13] = 7;
		lB[14] = 14;
		lB[15] = -7;
		lB[16] = 17;
		lB[17] = 14;
		lB[18] = -62;
		lB[19] = 29;
		lB[20] = 52;
		lB[21] = 7;
		lB[22] = 14;
		lB[23] = -7;
		lB[24] = 27;
		lB[25] = 4;
		lB[26] = 6;
		lB[27] = 23;
		lB[28] = -28;
		lB[29] = 25;
		lB[30] = 10;
		lB[31] = 16;
		lB[32] = -2;
		lB[33] = 14;
		lB[34] = 6;
		lB[35] = -15;
		lB[36] = 27;
		lB[37] = 20;
		lB[38] = 0;

		// The table is published before the seed is changed.
		lookupBytes = lB;
		// lookupSeed changes from 0 to 195 here, which is the value the reflective lookups mask
		// with 5.
		lookupSeed = 195;

	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T lets a checked throwable escape without being declared; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
