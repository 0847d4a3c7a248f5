/*
 * Sends Calldorado data to each broadcast receiver the package manager resolves for an intent. The
 * from constructor serializes the stored server reply and package info reply, encrypts them with
 * EncryptionPool using a random IV and key material from decodeString, and broadcasts them with
 * the client id under two action names. The tag-and-action constructor sends the CDO id, the tag
 * and a string got reflectively from the context, on the given action or on two fixed ones. The
 * static counters sequence and savedSequence are updated by most static methods, and the static
 * initializer must set the decoding fields first.
 */
package ads.bidding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;
import android.widget.ExpandableListView;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.util.crypt.EncryptionPool;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

public class PacemakerBroadcaster {

	private static int decodeShift;
	private static int sequence = 1;
	public static byte[] encodedBytes = null;
	public static int decodeKey;
	private static final String TAG;
	private static int savedSequence;

	static {
		// Order matters: decodeShift and the table must be set before any helper decodes, and
		// initEncodedData leaves sequence at 95 here since savedSequence starts at 0.
		decodeKey = 0;
		initDecodeShift();
		initEncodedData();
		TAG = PacemakerBroadcaster.class.getSimpleName();
		// Trace: sequence 95 plus 97 is 192, so savedSequence becomes 64, and 192 is even, so the
		// check picks 45 and the initializer finishes normally.
		int counter = sequence + 97;
		savedSequence = counter % 128;
		if ((counter % 2 != 0 ? 21 : 45) != 45) {
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Takes the forced path, which ignores tag and action; from is only logged.
	 */
	public PacemakerBroadcaster(Context context, String from) {
		CdLog.debug(TAG, "from = " + from);
		broadcastPriorityChange(context, null, null, true);
	}

	/**
	 * Every throwable, checked or not, leaves through sneakyRethrow at the end, so callers see the
	 * original exception type without a throws clause.
	 */
	private static void broadcastPriorityChange(Context context,
			String tag, String action, boolean isForceUpdate) {
		try {
			CdLog.info(TAG, "*****************Broadcasting prio change********************");

			if (isForceUpdate) {
				ServerReply serverReply = CalldoradoApplication
						.getInstance(context).getReplyStore().getServerReply();

				PackageInfoReply packageInfoReply = CalldoradoApplication
						.getInstance(context).getConfigs().getPackageConfig().getPackageInfoReply();

				PacemakerPayload payload = new PacemakerPayload();
				payload.setServerReply(serverReply);
				payload.setPackageInfoReply(packageInfoReply);

				// A fresh 16-byte IV is drawn from SecureRandom on each call and sent beside the
				// ciphertext in the _2 extras.
				Random secureRandom = new SecureRandom();
				byte[] iv = new byte[16];
				secureRandom.nextBytes(iv);

				// The key and the second IV string both come from decodeString, whose numeric and
				// boolean arguments are computed from Android utility calls at run time, so each
				// expression must keep its value for the decoded text to stay the same.
				String key = decodeString(24 + TextUtils.getTrimmedLength(""), 192 + (ViewConfiguration.getEdgeSlop() >> 16),
						!PixelFormat.formatHasAlpha(0), 3 - ExpandableListView.getPackedPositionType(0L), "").intern();
				String ivString = decodeString(24 - KeyEvent.getDeadChar(0, 0), 187 + TextUtils.indexOf("", '0'),
						URLUtil.isContentUrl("content:"), 2 - TextUtils.indexOf("", '0'), "").intern();
				EncryptionPool encryptionPool = EncryptionPool.create(key,
						ivString.getBytes(), iv, null);
				// The payload's serialized form becomes bytes in the platform default charset
				// before encryption.
				byte[] encryptedData =
						encryptionPool.encrypt(PacemakerPayload.serialize(payload).toString().getBytes());

				// The same ciphertext, IV and client id go out twice: under the prefixed action
				// and extra names, then under unprefixed ones.
				Intent intent = new Intent("com.calldorado.android.intent.PACEMAKER");
				intent.putExtra("CALLDORADO_PACKAGES_EXTRA", encryptedData);
				intent.putExtra("CALLDORADO_PACKAGES_EXTRA_2", iv);
				intent.putExtra("CALLDORADO_PACKAGES_EXTRA_3",
						CalldoradoApplication.getInstance(context).getConfigs().getClientConfig().getClientId());
				broadcastToReceivers(context, intent);

				Intent oldIntent = new Intent("PACEMAKER");
				oldIntent.putExtra("PACKAGES_EXTRA", encryptedData);
				oldIntent.putExtra("PACKAGES_EXTRA_2", iv);
				oldIntent.putExtra("PACKAGES_EXTRA_3",
						CalldoradoApplication.getInstance(context).getConfigs().getClientConfig().getClientId());
				broadcastToReceivers(context, oldIntent);

				return;
			}
			Configs configs = CalldoradoApplication.getInstance(context).getConfigs();
			// A non-null action yields one broadcast on that action; a null action yields
			// broadcasts on two fixed actions carrying the same extras.
			if (action != null) {
				Intent broadcastIntent = new Intent(action);
				broadcastIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_4",
						configs.getAccountConfig().getCdoId());
				broadcastIntent.putExtra("PACKAGES_EXTRA_4",
						configs.getAccountConfig().getCdoId());
				broadcastIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", tag);
				broadcastIntent.putExtra("PACKAGES_EXTRA_5", tag);
				// Counter step: for example savedSequence 64 plus 9 gives sequence 73.
				int counter = savedSequence + 9;
				sequence = counter % 128;
				int parity = counter % 2;
				int decodeKey;
				byte[] encodedBytes;
				String contextValue;
				try {
					// The class name comes from decodeLookup over encodedBytes[38] with offset
					// decodeKey & 7, the method name from decodeLookup with that byte plus one;
					// the no-argument method is invoked on the context and its result cast to
					// String. With decodeKey 81 the offset is 1.
					decodeKey = PacemakerBroadcaster.decodeKey;
					encodedBytes = PacemakerBroadcaster.encodedBytes;
					byte classSeed = encodedBytes[38];
					Class<?> targetClass = Class.forName(decodeLookup((byte) (decodeKey & 7), classSeed, classSeed));
					byte methodSeed = encodedBytes[38];
					byte methodLength = (byte) (methodSeed + 1);
					contextValue = (String) targetClass.getMethod(decodeLookup(methodSeed, methodLength, methodLength), null).invoke(context, null);
				} catch (Throwable e) {
					// Reflection wraps the invoked method's exception; unwrapping the cause lets
					// the outer handler rethrow the method's own throwable.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				broadcastIntent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", contextValue);
				int nextCounter = savedSequence + 39;
				sequence = nextCounter % 128;
				int nextParity = nextCounter % 2;
				byte classKey = (byte) (decodeKey & 7);
				String contextValueCopy;
				try {
					byte classSeed = encodedBytes[38];
					// The value is looked up again rather than reused, so a second reflective call
					// runs for the unprefixed extra.
					Class<?> targetClass = Class.forName(decodeLookup(classKey, classSeed, classSeed));
					byte methodSeed = encodedBytes[38];
					byte methodLength = (byte) (methodSeed + 1);
					contextValueCopy = (String) targetClass.getMethod(decodeLookup(methodSeed, methodLength, methodLength), null).invoke(context, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				broadcastIntent.putExtra("PACKAGES_EXTRA_6", contextValueCopy);
				broadcastToReceivers(context, broadcastIntent);
			} else {
				// Both fixed-action broadcasts carry the CDO id and tag under prefixed and
				// unprefixed keys, plus the reflected context string.
				Intent broadCastOne = new Intent("com.calldorado.android.intent.CDOID");
				broadCastOne
						.putExtra("CALLDORADO_PACKAGES_EXTRA_4",
								configs.getAccountConfig().getCdoId());
				broadCastOne
						.putExtra("PACKAGES_EXTRA_4",
								configs.getAccountConfig().getCdoId());
				broadCastOne.putExtra("CALLDORADO_PACKAGES_EXTRA_5", tag);
				broadCastOne.putExtra("PACKAGES_EXTRA_5", tag);
				int decodeKey;
				byte[] encodedBytes;
				String contextValue;
				try {
					decodeKey = PacemakerBroadcaster.decodeKey;
					encodedBytes = PacemakerBroadcaster.encodedBytes;
					byte classSeed = encodedBytes[38];
					Class<?> targetClass = Class.forName(decodeLookup((byte) (decodeKey & 7), classSeed, classSeed));
					byte methodSeed = encodedBytes[38];
					byte methodLength = (byte) (methodSeed + 1);
					contextValue = (String) targetClass.getMethod(decodeLookup(methodSeed, methodLength, methodLength), null).invoke(context, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				broadCastOne.putExtra("CALLDORADO_PACKAGES_EXTRA_6", contextValue);
				byte classKey = (byte) (decodeKey & 7);
				String contextValueCopy;
				try {
					byte classSeed = encodedBytes[38];
					Class<?> targetClass = Class.forName(decodeLookup(classKey, classSeed, classSeed));
					byte methodSeed = encodedBytes[38];
					byte methodLength = (byte) (methodSeed + 1);
					contextValueCopy = (String) targetClass.getMethod(decodeLookup(methodSeed, methodLength, methodLength), null).invoke(context, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				broadCastOne.putExtra("PACKAGES_EXTRA_6", contextValueCopy);

				broadcastToReceivers(context, broadCastOne);

				Intent broadCastTwo = new Intent("WHITELABEL_ID");
				broadCastTwo
						.putExtra("CALLDORADO_PACKAGES_EXTRA_4",
								configs.getAccountConfig().getCdoId());
				broadCastTwo
						.putExtra("PACKAGES_EXTRA_4",
								configs.getAccountConfig().getCdoId());
				broadCastTwo.putExtra("CALLDORADO_PACKAGES_EXTRA_5", tag);
				broadCastTwo.putExtra("PACKAGES_EXTRA_5", tag);
				byte whitelabelClassKey = (byte) (decodeKey & 7);
				String whitelabelValue;
				try {
					byte classSeed = encodedBytes[38];
					Class<?> targetClass = Class.forName(decodeLookup(whitelabelClassKey, classSeed, classSeed));
					byte methodSeed = encodedBytes[38];
					byte methodLength = (byte) (methodSeed + 1);
					whitelabelValue = (String) targetClass.getMethod(decodeLookup(methodSeed, methodLength, methodLength), null).invoke(context, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				broadCastTwo.putExtra("CALLDORADO_PACKAGES_EXTRA_6", whitelabelValue);
				int counter = sequence + 97;
				savedSequence = counter % 128;
				int parity = counter % 2;
				byte whitelabelCopyKey = (byte) (decodeKey & 7);
				String whitelabelValueCopy;
				try {
					byte classSeed = encodedBytes[38];
					Class<?> targetClass = Class.forName(decodeLookup(whitelabelCopyKey, classSeed, classSeed));
					byte methodSeed = encodedBytes[38];
					byte methodLength = (byte) (methodSeed + 1);
					whitelabelValueCopy = (String) targetClass.getMethod(decodeLookup(methodSeed, methodLength, methodLength), null).invoke(context, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				broadCastTwo.putExtra("PACKAGES_EXTRA_6", whitelabelValueCopy);
				broadcastToReceivers(context, broadCastTwo);
			}
		} catch (Throwable undeclared) {
			throw sneakyRethrow(undeclared);
		}
	}

	// Decodes a string by shifting each character, rotating the result and optionally reversing it.
	private static String decodeString(int blockSize, int key, boolean reverse, int rightShift, String value) {
		Object source = value;
		// Output length is blockSize, so value needs at least blockSize characters or the loop
		// throws ArrayIndexOutOfBoundsException.
		if (value != null) {
			int numKey = savedSequence + 103;
			sequence = numKey % 128;
			int numCheck = numKey % 2;
			source = value.toCharArray();
		}
		char[] encoded = (char[]) source;
		char[] out = new char[blockSize];

		for (int ii = 0; (ii < blockSize); ii++) {
			// Each character gains key and loses decodeShift, with char arithmetic wrapping at 16
			// bits; for example key 100 with shift 99 turns 'a' into 'b'.
			out[ii] = (char) (encoded[ii] + key);
			out[ii] -= decodeShift;
		}
		// Rotates left by rightShift: with blockSize 5 and rightShift 2, abcde becomes cdeab; a
		// rightShift above blockSize makes arraycopy throw.
		if (rightShift > 0) {
			int numKey = savedSequence + 27;
			sequence = numKey % 128;
			int numCheck = numKey % 2;
			char[] tmp = new char[blockSize];
			System.arraycopy(out, 0, tmp, 0, blockSize);
			System.arraycopy(tmp, 0, out, blockSize - rightShift, rightShift);
			System.arraycopy(tmp, rightShift, out, 0, blockSize - rightShift);
		}
		// Reversal happens after the rotation, so cdeab would end as baedc.
		if (reverse) {
			char[] tmp = new char[blockSize];
			for (int i = 0; i < blockSize; i++) {
				tmp[i] = out[blockSize - i - 1];
			}
			out = tmp;
		}
		String decoded = new String(out);
		int numKey = sequence + 103;
		savedSequence = numKey % 128;
		int numCheck = numKey % 2;
		return decoded;
	}

	public PacemakerBroadcaster(Context context, String tag, String action) {
		CdLog.debug(TAG, "from 2 tag = " + tag + ", action = " + action);
		broadcastPriorityChange(context, tag, action, false);
	}

	/**
	 * Resolves every receiver matching the intent, then sends one explicit broadcast per receiver
	 * by setting its component; the caller's intent is changed in place and keeps the last
	 * receiver's component afterwards.
	 */
	public static void broadcastToReceivers(Context context, Intent intent) {
		int counter = savedSequence + 53;
		sequence = counter % 128;
		int parity = counter % 2;
		PackageManager packageManager = context.getPackageManager();
		int zero = 0;
		List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent, 0);
		if (queryBroadcastReceivers != null) {
			CdLog.debug(TAG, "receiverMatches=" + queryBroadcastReceivers.size());
			CdLog.debug(TAG, "intent=" + intent.toString());
			for (ResolveInfo resolveInfo : queryBroadcastReceivers) {
				CdLog.debug(TAG, "resolveInfo=" + resolveInfo.toString());
				ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
				intent.setComponent(componentName);
				context.sendBroadcast(intent);
			}
		}
		int check = savedSequence + 115;
		sequence = check % 128;
		if ((check % 2 == 0 ? 1 : zero) != 1) {
			return;
		}
		try {
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void initDecodeShift() {
		// decodeString subtracts this from every character after adding its key.
		decodeShift = 99;
	}

	// Builds a string from the encoded byte table, starting at the given offsets.
	private static String decodeLookup(int offset, short start, short length) {
		// The parity of sequence plus 83 picks one of two formulas for the start byte, result size
		// and table position.
		int counter = sequence + 83;
		savedSequence = counter % 128;
		int parity = counter % 2;
		int zero = 0;
		int index = -1;
		byte[] result;
		int position;
		int current;
		int last;
		byte[] data;
		if ((parity != 0 ? 0 : 1) != 0) {
			current = start * 6 + 97;
			// Even branch: size is 23 - length*9, so length 2 gives 5 bytes and length 3 or more
			// gives a negative size and NegativeArraySizeException.
			int size = 23 - length * 9;
			data = encodedBytes;
			position = 25 - offset * 22;
			result = new byte[size];
			last = size - 1;
			if (data == null) {
				current = position + -last - 8;
				index = -1;
			}
		} else {
			current = 96 % start + 117;
			// Odd branch: size is 8 % (26 / length), so length 2 gives 8 and length 0 throws
			// ArithmeticException.
			int size = 8 % (26 / length);
			data = encodedBytes;
			position = 40 >> 1 - offset;
			result = new byte[size];
			last = size + 51;
			if ((data == null ? 0 : 1) == 0) {
				current = position + -last - 8;
				index = -1;
			}
		}
		// Each pass stores current, then derives the next byte as current minus data[position]
		// minus 8, stopping once index reaches last.
		while (true) {
			index++;
			result[index] = (byte) current;
			position++;
			if (index == last) {
				// This String constructor puts each byte in the low eight bits of a char with a
				// zero high byte.
				String decoded = new String(result, 0);
				int check = sequence + 105;
				savedSequence = check % 128;
				if ((check % 2 == 0 ? 1 : zero) != 0) {
					return decoded;
				}
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
			current = current + -data[position] - 8;
		}
	}

	private static void initEncodedData() {
		// Chooses decodeKey by the parity of savedSequence + 73: from the initializer
		// savedSequence is 0, 73 is odd, so decodeKey becomes 81.
		int base = savedSequence;
		int counter = base + 73;
		sequence = counter % 128;
		if ((counter % 2 == 0 ? 49 : 16) != 16) {
			encodedBytes = new byte[]{};
			decodeKey = 87;
		} else {
			encodedBytes = new byte[]{};
			decodeKey = 81;
		}
		// Then sequence is set to 95 from the same base, which is odd, so the method returns.
		base += 95;
		sequence = base % 128;
		if ((base % 2 == 0 ? 83 : 81) == 81) {
			return;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		// Type erasure makes the cast unchecked, so the throwable escapes undeclared; the
		// RuntimeException return type only lets callers write throw sneakyRethrow(e), as it never
		// returns.
		throw (T) thrown;
	}

}
