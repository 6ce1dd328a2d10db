/*
 * Reacts to the result of an activation attempt for one ticket. activate decides from the stored
 * error whether to request a license again from serverUrl, builds message text for the error kind,
 * applies or installs the license, and then shows or expires an ERROR notification or falls back
 * to a provider or a report. The constructor's refs are the state shared with the caller: errorRef
 * is only read, and newLicenseRef is written by activate's renewal branch and read by both
 * activate and onActivationError. Calls on other objects mostly go through MemberLookup, which
 * yields a Field or Method from a numeric id and a long key. Message text comes from decrypt,
 * which reads a table that the static initializer unpacks once and caches each decoded entry.
 */
package com.intellij.ide.assets;

import com.intellij.ide.licensing.LicenseProvider;
import com.intellij.ide.licensing.LicenseRequest;
import com.intellij.ide.licensing.callback.ActivationCallback;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.jetbrains.shared.util.MessagePair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Holds the inputs of one activation; every field is final and set once by the constructor.
 */
class ActivationTask implements ActivationCallback {
	/**
	 * Error from the previous attempt, read as a LicenseException in activate; its subtype drives
	 * the renewal decision and the message text, and a null error lets activate expire old
	 * notifications instead of adding one.
	 */
	final Ref errorRef;
	/**
	 * When false, activate never requests a license again; when true and the flag is on, a request
	 * is made only for expired or revoked errors.
	 */
	final boolean allowOldTicketReuse;
	/**
	 * Passed, with a derived key, to the reflective renewal call on ticket.
	 */
	final String serverUrl;
	/**
	 * Set by activate only when it attempts renewal, to the obtained license or to null after a
	 * caught server error; read back by activate and onActivationError, so what it holds before
	 * activate depends on the caller.
	 */
	final Ref newLicenseRef;
	/**
	 * Receives most reflective calls (renewal, check, apply, install, finish) and is the source of
	 * the fields read through MemberLookup.field.
	 */
	final TicketBase ticket;
	/**
	 * Table entries filled once by the static initializer; decrypt turns an entry into text.
	 */
	private static final String[] strings;
	/**
	 * Per-index cache of decrypt results, the same size as strings; a null slot means that entry
	 * has not been decoded yet.
	 */
	private static final String[] stringCache;

	// Unpacks the string table used by decrypt(int, int, int).
	static {
		// Sized for three entries; count indexes the next free slot.
		String[] decoded = new String[3];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		// The first chunk length is the constant 'P' (80 chars); each later length is read from
		// the character that follows the previous chunk.
		char chunkLength = 'P';
		int offset = -1;
		chunks:
		while (true) {
			// Steps past the length character; on the first pass this moves offset from -1 to 0,
			// because the first length is a constant and is not stored in packed.
			offset++;
			char[] chunk = packed.substring(offset, offset + chunkLength).toCharArray();
			int position = 0;
			// Each character is XORed with 67 ^ mask, where mask cycles through seven values by
			// position, so position 7 reuses the mask of position 0.
			int seed = 67;
			// decodeNext alternates with the end-of-chunk test below, so each position is decoded
			// before the loop checks whether the chunk is done.
			boolean decodeNext = chunk.length <= 1;
			while (true) {
				if (decodeNext) {
					int mask;
					switch (position % 7) {
						case 0:
							mask = 63;
							break;
						case 1:
							mask = 77;
							break;
						case 2:
							mask = 46;
							break;
						case 3:
							mask = 80;
							break;
						case 4:
							mask = 31;
							break;
						case 5:
							mask = 46;
							break;
						default:
							mask = 9;
							break;
					}
					chunk[position] = (char) (chunk[position] ^ (seed ^ mask));
					position++;
					decodeNext = false;
					continue;
				}
				if (chunk.length <= position) {
					// Interned so that equal decoded entries share one String instance.
					decoded[count++] = new String(chunk).intern();
					// If input remains, read the next chunk length and restart the outer loop;
					// otherwise publish the table and allocate the cache that matches it.
					if ((offset += chunkLength) < packedLength) {
						chunkLength = packed.charAt(offset);
						break;
					}
					strings = decoded;
					stringCache = new String[3];
					break chunks;
				}
				decodeNext = true;
			}
		}
	}

	/**
	 * Stores the arguments directly, so the refs are the caller's own objects and the caller sees
	 * every update to newLicenseRef.
	 */
	ActivationTask(final TicketBase ticket, final Ref errorRef, final boolean allowOldTicketReuse, final String serverUrl, final Ref newLicenseRef) {
		this.ticket = ticket;
		this.errorRef = errorRef;
		this.allowOldTicketReuse = allowOldTicketReuse;
		this.serverUrl = serverUrl;
		this.newLicenseRef = newLicenseRef;
	}

	/**
	 * Steps run in this order: the control call, the renewal decision and request, message
	 * building, check and apply, the usage call, the title lookup, install and notification,
	 * fallback reporting, and a final finish call, reached only when the flag is off or the check
	 * fails.
	 */
	@Override
	public void activate(final Application application) {
		try {
			// Members of other classes are resolved through keyed reflective lookups.
			long key = 65627098254053L;
			// Each derived key is key XORed with a fixed constant; some are passed whole as long
			// arguments, others are split into a 16-bit high part, a 32-bit middle part and a
			// 16-bit low part, the layout that onActivationError rebuilds into a long.
			long obtainKey = key ^ 0x4dca320bc2d2L;
			long formatKey = key ^ 0x72a79d8f8f71L;
			// Example of the split: for 0x0001000000020003 the high part is 1, the middle part 2
			// and the low part 3; the unsigned shifts drop the other bits without sign extension.
			int formatHigh = (int) (formatKey >>> 48);
			int formatMid = (int) (formatKey << 16 >>> 32);
			int formatLow = (int) (formatKey << 48 >>> 48);
			long bundleKey = key ^ 0x7d9ea147ff35L;
			int bundleHigh = (int) (bundleKey >>> 48);
			int bundleMid = (int) (bundleKey << 16 >>> 32);
			int bundleLow = (int) (bundleKey << 48 >>> 48);
			long revokedKey = key ^ 0x7edd48b5d1eeL;
			int revokedHigh = (int) (revokedKey >>> 48);
			int revokedMid = (int) (revokedKey << 16 >>> 32);
			int revokedLow = (int) (revokedKey << 48 >>> 48);
			long revokedFormatKey = key ^ 0x2145e82d54e7L;
			long checkKey = key ^ 0x3bfab3a7e6c2L;
			long applyKey = key ^ 0x159e3e5048f2L;
			int applyHigh = (int) (applyKey >>> 48);
			int applyMid = (int) (applyKey << 16 >>> 32);
			int applyLow = (int) (applyKey << 48 >>> 48);
			long usageKey = key ^ 0x672a127fbf38L;
			long installKey = key ^ 0x7f90c3ca388aL;
			long notifyKey = key ^ 0x54b03ef1246fL;
			int notifyHigh = (int) (notifyKey >>> 48);
			int notifyMid = (int) (notifyKey << 16 >>> 32);
			int notifyLow = (int) (notifyKey << 48 >>> 48);
			long expireKey = key ^ 0x5fd3512767e8L;
			long providerKey = key ^ 0x542d75641350L;
			int providerHigh = (int) (providerKey >>> 48);
			int providerMid = (int) (providerKey << 16 >>> 32);
			int providerLow = (int) (providerKey << 48 >>> 48);
			long requestKey = key ^ 0x23f0c1888522L;
			long reportKey = key ^ 0x2547fd65a9c5L;
			long licenseFirstKey = key ^ 0x4a8daa7890c9L;
			int licenseHigh = (int) (licenseFirstKey >>> 48);
			int licenseMid = (int) (licenseFirstKey << 16 >>> 32);
			int licenseLow = (int) (licenseFirstKey << 48 >>> 48);
			long licenseSecondKey = key ^ 0x223f0b13a29aL;
			long finishKey = key ^ 0xf8a71ab9b67L;

			// Reads a control object from a ticket field and calls one of its methods with false
			// before any other work; onActivationError opens with a similar call.
			Object control = MemberLookup.field(644831592125795030L, key).get(ticket);
			Object[] controlArgs = MemberLookup.args(false);
			Method controlMethod = MemberLookup.method(826674730382817246L, key);
			try {
				// InvocationTargetException is unwrapped here and in every later call, so the
				// target's own exception reaches the outer catch, which rethrows it.
				controlMethod.invoke(control, controlArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			// The flag is read once into a local, and that value gates most branches below.
			boolean enabled = FeatureFlags.isEnabled();
			LicenseException error = (LicenseException) errorRef.get();
			String message = null;

			// With the flag off, renewal depends on allowOldTicketReuse alone; with the flag on,
			// the error must also be expired or revoked, so a null error or any other type skips
			// the request.
			boolean renew = allowOldTicketReuse;
			if (enabled && renew) {
				renew = error instanceof ExpiredLicenseException || error instanceof RevokedLicenseException;
			}
			if (renew) {
				LicenseInfo obtained = null;
				String failure = null;
				// A ServerRequestException gets its failure text from a reflective call on the
				// exception, and a ServerResponseException gives its own message; any other
				// throwable leaves through the outer catch and skips the ref update.
				try {
					Object[] obtainArgs = MemberLookup.args(serverUrl, obtainKey);
					Method obtainMethod = MemberLookup.method(646500052579425568L, key);
					try {
						obtained = (LicenseInfo) obtainMethod.invoke(ticket, obtainArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (ServerRequestException requestError) {
					Object[] describeArgs = MemberLookup.noArgs();
					Method describeMethod = MemberLookup.method(654425449134456661L, key);
					try {
						failure = (String) describeMethod.invoke(requestError, describeArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (ServerResponseException responseError) {
					failure = responseError.getMessage();
				}
				// Stored even when null, so a failed renewal replaces any earlier value that
				// onActivationError would read.
				newLicenseRef.set(obtained);
				// A failure message is built here only when no license came back and either the
				// flag is off or the error is an expiry; a revoked error with the flag on gets its
				// message in the branch below instead.
				if (obtained == null && (!enabled || error instanceof ExpiredLicenseException)) {
					Object[] formatArgs = MemberLookup.args(error, (char) formatHigh, formatMid, failure, (char) formatLow);
					Method formatMethod = MemberLookup.method(647112333494546844L, key);
					try {
						message = (String) formatMethod.invoke(null, formatArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
			}

			// With the flag off, result keeps message; with the flag on, result is replaced by the
			// license held in the ref.
			Object result = message;
			if (enabled) {
				// Skipped when the renewal branch already produced a message, so that text wins
				// over the texts below; any other error type, null included, leaves message null.
				if (message == null) {
					// Expired errors are formatted here with null detail text, whereas the renewal
					// path passes the server failure text.
					if (error instanceof ExpiredLicenseException) {
						Object[] formatArgs = MemberLookup.args(error, (char) formatHigh, formatMid, null, (char) formatLow);
						Method formatMethod = MemberLookup.method(647112333494546844L, key);
						try {
							message = (String) formatMethod.invoke(null, formatArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					} else if (error instanceof InvalidLicenseException) {
						// The detail text comes from a bundle lookup keyed by a decrypt result;
						// the id and salt are constant expressions, and decrypt masks the index to
						// 16 bits.
						Object[] bundleArgs = MemberLookup.args((char) bundleHigh, bundleMid, (char) bundleLow,
								decrypt(-1966050 + -(char) -21110, -1966050 + -(char) -29810, (int) key), new Object[0]);
						Method bundleMethod = MemberLookup.method(819723882147812292L, key);
						Object text;
						try {
							text = bundleMethod.invoke(null, bundleArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						Object[] formatArgs = MemberLookup.args(error, (char) formatHigh, formatMid, text, (char) formatLow);
						Method formatMethod = MemberLookup.method(647112333494546844L, key);
						try {
							message = (String) formatMethod.invoke(null, formatArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					} else if (error instanceof UnknownServerException) {
						// Same bundle-then-format sequence as the invalid case, using a different
						// table entry.
						Object[] bundleArgs = MemberLookup.args((char) bundleHigh, bundleMid, (char) bundleLow,
								decrypt(-1966050 + -(char) -21111, -1966050 + -(char) -9393, (int) key), new Object[0]);
						Method bundleMethod = MemberLookup.method(819723882147812292L, key);
						Object text;
						try {
							text = bundleMethod.invoke(null, bundleArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						Object[] formatArgs = MemberLookup.args(error, (char) formatHigh, formatMid, text, (char) formatLow);
						Method formatMethod = MemberLookup.method(647112333494546844L, key);
						try {
							message = (String) formatMethod.invoke(null, formatArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					} else if (error instanceof RevokedLicenseException) {
						// Revoked errors use a separate formatter that takes the exception's
						// message and a detail value read from the exception itself, with no
						// bundle text.
						RevokedLicenseException revoked = (RevokedLicenseException) error;
						String revokedMessage = revoked.getMessage();
						Object[] detailArgs = MemberLookup.args((char) revokedHigh, revokedMid, (char) revokedLow);
						Method detailMethod = MemberLookup.method(646759652655788479L, key);
						Object detail;
						try {
							detail = detailMethod.invoke(revoked, detailArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						Object[] revokedArgs = MemberLookup.args(revokedMessage, revokedFormatKey, detail);
						Method revokedFormatMethod = MemberLookup.method(655110920012690587L, key);
						try {
							message = (String) revokedFormatMethod.invoke(null, revokedArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
				}
				// Read after renewal, so it is the license just obtained or, if renewal was
				// skipped, whatever the ref held before.
				result = newLicenseRef.get();
			}
			LicenseInfo license = (LicenseInfo) result;

			// Leaving this block by break, which happens only when the check fails with the flag
			// on, skips apply, usage, notification and reporting but still reaches the finish
			// section after it.
			report: {
				// owner starts as ticket and is set to ticket again after apply, so the usage
				// field is always read from ticket.
				TicketBase owner = ticket;
				if (enabled) {
					Object[] checkArgs = MemberLookup.args(checkKey);
					Method checkMethod = MemberLookup.method(655187328962271073L, key);
					boolean proceed;
					try {
						proceed = (Boolean) checkMethod.invoke(owner, checkArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					if (!proceed) {
						break report;
					}
					// Applies the license, which may be null, to the ticket before the usage call.
					Object[] applyArgs = MemberLookup.args(license, (char) applyHigh, applyMid, (char) applyLow);
					Method applyMethod = MemberLookup.method(811655089323039562L, key);
					try {
						applyMethod.invoke(ticket, applyArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					owner = ticket;
				}
				// The same ticket field is read again later as FeatureFlags for reporting; here it
				// receives a usage call with a derived key.
				Object usage = MemberLookup.field(647751332558679160L, key).get(owner);
				Object[] usageArgs = MemberLookup.args(usageKey);
				Method usageMethod = MemberLookup.method(816280325380911139L, key);
				try {
					usageMethod.invoke(usage, usageArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				// The title is looked up on every path that reaches this point and is shared by
				// the notification, the expiry predicate and the report details.
				Object[] titleArgs = MemberLookup.args((char) bundleHigh, bundleMid, (char) bundleLow,
						decrypt(-1966050 + -(char) -21112, -1966050 + -(char) -23997, (int) key), new Object[0]);
				Method titleMethod = MemberLookup.method(819723882147812292L, key);
				String title;
				try {
					title = (String) titleMethod.invoke(null, titleArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				// Notification handling runs when the flag is off or a license exists, and
				// reporting below runs when the flag is off or no license exists, so with the flag
				// off both run.
				if (!enabled || license != null) {
					if (enabled) {
						// Installs the obtained license on the ticket; reached only with the flag
						// on and a non-null license.
						Object[] installArgs = MemberLookup.args(installKey, license);
						Method installMethod = MemberLookup.method(632638175229945804L, key);
						try {
							installMethod.invoke(ticket, installArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
					// The type is fixed to ERROR and captured by the expiry predicate, so only
					// ERROR notifications with the same title are expired.
					NotificationType type = NotificationType.ERROR;
					// A notification is shown only with the flag on, a message present and a
					// non-revoked error; with no error at all, earlier matching notifications are
					// expired instead, and other cases do nothing here.
					if (enabled && message != null && !(error instanceof RevokedLicenseException)) {
						Object[] notifyArgs = MemberLookup.args((char) notifyHigh, notifyMid, title, message, type,
								(char) notifyLow);
						Method notifyMethod = MemberLookup.method(641989022485469825L, key);
						try {
							notifyMethod.invoke(null, notifyArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					} else if (error == null) {
						// Drops earlier notifications of the same type and title.
						Object[] expireArgs = MemberLookup.args(expireKey,
								(Predicate<Notification>) notification -> isSameNotification(type, title, notification));
						Method expireMethod = MemberLookup.method(809410012165920555L, key);
						try {
							expireMethod.invoke(null, expireArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
				}

				if (!enabled || license == null) {
					// handled stays false when the flag is off, so in that case the report always
					// runs.
					boolean handled = false;
					// The provider route is tried only when that ticket field holds a
					// LicenseProvider; the instanceof test is also false for null.
					if (enabled && MemberLookup.field(640181566177670396L, key).get(ticket) instanceof LicenseProvider) {
						LicenseProvider provider = (LicenseProvider) MemberLookup.field(640181566177670396L, key).get(ticket);
						Object[] providerArgs = MemberLookup.args((char) providerHigh, providerMid, (char) providerLow);
						Method providerMethod = MemberLookup.method(655263089447524041L, key);
						try {
							handled = (Boolean) providerMethod.invoke(provider, providerArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
					if (!handled) {
						// Fallback: a report built from a LicenseRequest made by the same source
						// field, passing the application and, when a message exists, a title and
						// message pair.
						FeatureFlags flags = (FeatureFlags) MemberLookup.field(647751332558679160L, key).get(ticket);
						Object source = MemberLookup.field(640181566177670396L, key).get(ticket);
						Object[] requestArgs = MemberLookup.args(requestKey);
						Method requestMethod = MemberLookup.method(822151492132113341L, key);
						LicenseRequest request;
						try {
							request = (LicenseRequest) requestMethod.invoke(source, requestArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						// details is null when there is no message, so the report then carries no
						// text.
						MessagePair details = message != null ? new MessagePair<>(title, message) : null;
						Object[] reportArgs = MemberLookup.args(application, request, reportKey, details);
						Method reportMethod = MemberLookup.method(823168508041298617L, key);
						try {
							reportMethod.invoke(flags, reportArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
				}
				// With the flag on, activate ends here after a passing check; the finish section
				// below runs only when the flag is off or the check failed.
				if (enabled) {
					return;
				}
			}

			// A null license ends the method without the finish call.
			if (license == null) {
				return;
			}
			// Two values are read from the license with derived keys and passed to a finish call
			// on the ticket; onActivationError performs the same three steps.
			Object[] firstArgs = MemberLookup.args((char) licenseHigh, licenseMid, (char) licenseLow);
			Method firstMethod = MemberLookup.method(647376299133379212L, key);
			Object firstValue;
			try {
				firstValue = firstMethod.invoke(license, firstArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] secondArgs = MemberLookup.args(licenseSecondKey);
			Method secondMethod = MemberLookup.method(646870297257624406L, key);
			Object secondValue;
			try {
				secondValue = secondMethod.invoke(license, secondArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] finishArgs = MemberLookup.args(firstValue, finishKey, secondValue);
			Method finishMethod = MemberLookup.method(630629703089673299L, key);
			try {
				finishMethod.invoke(ticket, finishArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			// Any throwable, checked or not, leaves unchanged through rethrow, so the interface
			// method does not need to declare it.
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds the long key from its three parts, repeats the control call, and passes two values
	 * read from the stored license to a finish call, made on the ticket when keyLow is non-zero
	 * and on the license itself otherwise.
	 */
	@Override
	public void onActivationError(final char keyHigh, final int keyMid, final char keyLow) {
		try {
			// The inverse of the split in activate: keyHigh fills bits 48 to 63, keyMid bits 16 to
			// 47 and keyLow bits 0 to 15, and the shift pair on keyMid drops its sign extension;
			// parts 1, 2 and 3 give 0x0001000000020003.
			long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
			// firstKey is split into three parts as in activate; secondKey and finishKey are
			// passed whole.
			long firstKey = key ^ 0x3be2acd71406L;
			int firstHigh = (int) (firstKey >>> 48);
			int firstMid = (int) (firstKey << 16 >>> 32);
			int firstLow = (int) (firstKey << 48 >>> 48);
			long secondKey = key ^ 0x53500dbc2655L;
			long finishKey = key ^ 0x7ee577041fa8L;

			Object control = MemberLookup.field(-8341344334612525543L, key).get(ticket);
			Object[] controlArgs = MemberLookup.args(false);
			Method controlMethod = MemberLookup.method(-8090856202790112495L, key);
			try {
				controlMethod.invoke(control, controlArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			// Reads what activate stored; this is null when renewal failed, or the caller's
			// earlier value when activate never wrote the ref.
			LicenseInfo license = (LicenseInfo) newLicenseRef.get();
			Object target = license;
			// A non-zero keyLow requires a stored license and sends the finish call to the ticket,
			// returning early when there is none; with keyLow zero the license itself stays the
			// target.
			if (keyLow > '\0') {
				if (target == null) {
					return;
				}
				target = ticket;
			}
			Object[] firstArgs = MemberLookup.args((char) firstHigh, firstMid, (char) firstLow);
			Method firstMethod = MemberLookup.method(-8343903199669410237L, key);
			Object firstValue;
			try {
				firstValue = firstMethod.invoke(license, firstArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] secondArgs = MemberLookup.args(secondKey);
			Method secondMethod = MemberLookup.method(-8343669874531940455L, key);
			Object secondValue;
			try {
				secondValue = secondMethod.invoke(license, secondArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] finishArgs = MemberLookup.args(firstValue, finishKey, secondValue);
			Method finishMethod = MemberLookup.method(-8354455276172619620L, key);
			try {
				finishMethod.invoke(target, finishArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Predicate body for expiring notifications: the type must be the same constant, compared by
	 * reference, which is enough for an enum, and the titles are then compared by a static method
	 * found through MemberLookup.
	 */
	private static boolean isSameNotification(NotificationType type, String title, Notification notification) {
		try {
			long key = 102415296285296L;
			// The cheap type test comes first, so the reflective title comparison runs only for
			// notifications of the same type.
			if (type != notification.getType()) {
				return false;
			}
			Object[] compareArgs = MemberLookup.args(title, notification.getTitle());
			Method compareMethod = MemberLookup.method(-3756758300685669588L, key);
			try {
				return (Boolean) compareMethod.invoke(null, compareArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Decodes and caches an entry of the string table.
	private static String decrypt(int id, int salt, int key) {
		// The index folds id, key and a fixed constant into 16 bits; it has to land inside the
		// three-entry table.
		int index = (id ^ key ^ 0x5871) & 0xffff;
		// Each entry is decoded at most once; later calls return the cached, interned String.
		if (stringCache[index] == null) {
			char[] chars = strings[index].toCharArray();
			int shift;
			// The low byte of the entry's first character selects a base value from a 256-way
			// table.
			switch (chars[0] & 0xff) {
				case 0:
					shift = 51;
					break;
				case 1:
					shift = 178;
					break;
				case 2:
					shift = 5;
					break;
				case 3:
					shift = 138;
					break;
				case 4:
					shift = 133;
					break;
				case 5:
					shift = 149;
					break;
				case 6:
					shift = 67;
					break;
				case 7:
					shift = 194;
					break;
				case 8:
					shift = 130;
					break;
				case 9:
					shift = 16;
					break;
				case 10:
					shift = 7;
					break;
				case 11:
					shift = 207;
					break;
				case 12:
					shift = 139;
					break;
				case 13:
					shift = 46;
					break;
				case 14:
					shift = 66;
					break;
				case 15:
					shift = 238;
					break;
				case 16:
					shift = 39;
					break;
				case 17:
					shift = 25;
					break;
				case 18:
					shift = 197;
					break;
				case 19:
					shift = 20;
					break;
				case 20:
					shift = 29;
					break;
				case 21:
					shift = 167;
					break;
				case 22:
					shift = 45;
					break;
				case 23:
					shift = 224;
					break;
				case 24:
					shift = 250;
					break;
				case 25:
					shift = 252;
					break;
				case 26:
					shift = 76;
					break;
				case 27:
					shift = 92;
					break;
				case 28:
					shift = 74;
					break;
				case 29:
					shift = 251;
					break;
				case 30:
					shift = 93;
					break;
				case 31:
					shift = 84;
					break;
				case 32:
					shift = 100;
					break;
				case 33:
					shift = 200;
					break;
				case 34:
					shift = 204;
					break;
				case 35:
					shift = 61;
					break;
				case 36:
					shift = 169;
					break;
				case 37:
					shift = 140;
					break;
				case 38:
					shift = 64;
					break;
				case 39:
					shift = 85;
					break;
				case 40:
					shift = 10;
					break;
				case 41:
					shift = 53;
					break;
				case 42:
					shift = 90;
					break;
				case 43:
					shift = 156;
					break;
				case 44:
					shift = 94;
					break;
				case 45:
					shift = 190;
					break;
				case 46:
					shift = 249;
					break;
				case 47:
					shift = 11;
					break;
				case 48:
					shift = 216;
					break;
				case 49:
					shift = 77;
					break;
				case 50:
					shift = 174;
					break;
				case 51:
					shift = 22;
					break;
				case 52:
					shift = 186;
					break;
				case 53:
					shift = 57;
					break;
				case 54:
					shift = 115;
					break;
				case 55:
					shift = 79;
					break;
				case 56:
					shift = 106;
					break;
				case 57:
					shift = 209;
					break;
				case 58:
					shift = 126;
					break;
				case 59:
					shift = 23;
					break;
				case 60:
					shift = 88;
					break;
				case 61:
					shift = 237;
					break;
				case 62:
					shift = 12;
					break;
				case 63:
					shift = 192;
					break;
				case 64:
					shift = 193;
					break;
				case 65:
					shift = 31;
					break;
				case 66:
					shift = 218;
					break;
				case 67:
					shift = 107;
					break;
				case 68:
					shift = 151;
					break;
				case 69:
					shift = 236;
					break;
				case 70:
					shift = 148;
					break;
				case 71:
					shift = 239;
					break;
				case 72:
					shift = 3;
					break;
				case 73:
					shift = 220;
					break;
				case 74:
					shift = 26;
					break;
				case 75:
					shift = 233;
					break;
				case 76:
					shift = 135;
					break;
				case 77:
					shift = 219;
					break;
				case 78:
					shift = 244;
					break;
				case 79:
					shift = 230;
					break;
				case 80:
					shift = 118;
					break;
				case 81:
					shift = 63;
					break;
				case 82:
					shift = 14;
					break;
				case 83:
					shift = 24;
					break;
				case 84:
					shift = 147;
					break;
				case 85:
					shift = 187;
					break;
				case 86:
					shift = 15;
					break;
				case 87:
					shift = 170;
					break;
				case 88:
					shift = 4;
					break;
				case 89:
					shift = 86;
					break;
				case 90:
					shift = 163;
					break;
				case 91:
					shift = 183;
					break;
				case 92:
					shift = 225;
					break;
				case 93:
					shift = 17;
					break;
				case 94:
					shift = 35;
					break;
				case 95:
					shift = 48;
					break;
				case 96:
					shift = 110;
					break;
				case 97:
					shift = 70;
					break;
				case 98:
					shift = 199;
					break;
				case 99:
					shift = 155;
					break;
				case 100:
					shift = 96;
					break;
				case 101:
					shift = 173;
					break;
				case 102:
					shift = 166;
					break;
				case 103:
					shift = 246;
					break;
				case 104:
					shift = 185;
					break;
				case 105:
					shift = 202;
					break;
				case 106:
					shift = 213;
					break;
				case 107:
					shift = 181;
					break;
				case 108:
					shift = 108;
					break;
				case 109:
					shift = 223;
					break;
				case 110:
					shift = 50;
					break;
				case 111:
					shift = 137;
					break;
				case 112:
					shift = 232;
					break;
				case 113:
					shift = 127;
					break;
				case 114:
					shift = 104;
					break;
				case 115:
					shift = 125;
					break;
				case 116:
					shift = 254;
					break;
				case 117:
					shift = 143;
					break;
				case 118:
					shift = 234;
					break;
				case 119:
					shift = 102;
					break;
				case 120:
					shift = 18;
					break;
				case 121:
					shift = 253;
					break;
				case 122:
					shift = 146;
					break;
				case 123:
					shift = 19;
					break;
				case 124:
					shift = 131;
					break;
				case 125:
					shift = 121;
					break;
				case 126:
					shift = 47;
					break;
				case 127:
					shift = 182;
					break;
				case 128:
					shift = 154;
					break;
				case 129:
					shift = 229;
					break;
				case 130:
					shift = 32;
					break;
				case 131:
					shift = 180;
					break;
				case 132:
					shift = 36;
					break;
				case 133:
					shift = 214;
					break;
				case 134:
					shift = 142;
					break;
				case 135:
					shift = 210;
					break;
				case 136:
					shift = 27;
					break;
				case 137:
					shift = 176;
					break;
				case 138:
					shift = 30;
					break;
				case 139:
					shift = 188;
					break;
				case 140:
					shift = 28;
					break;
				case 141:
					shift = 245;
					break;
				case 142:
					shift = 172;
					break;
				case 143:
					shift = 114;
					break;
				case 144:
					shift = 227;
					break;
				case 145:
					shift = 211;
					break;
				case 146:
					shift = 123;
					break;
				case 147:
					shift = 55;
					break;
				case 148:
					shift = 68;
					break;
				case 149:
					shift = 240;
					break;
				case 150:
					shift = 144;
					break;
				case 151:
					shift = 168;
					break;
				case 152:
					shift = 99;
					break;
				case 153:
					shift = 75;
					break;
				case 154:
					shift = 162;
					break;
				case 155:
					shift = 113;
					break;
				case 156:
					shift = 241;
					break;
				case 157:
					shift = 80;
					break;
				case 158:
					shift = 122;
					break;
				case 159:
					shift = 78;
					break;
				case 160:
					shift = 0;
					break;
				case 161:
					shift = 132;
					break;
				case 162:
					shift = 189;
					break;
				case 163:
					shift = 164;
					break;
				case 164:
					shift = 175;
					break;
				case 165:
					shift = 112;
					break;
				case 166:
					shift = 161;
					break;
				case 167:
					shift = 98;
					break;
				case 168:
					shift = 40;
					break;
				case 169:
					shift = 157;
					break;
				case 170:
					shift = 255;
					break;
				case 171:
					shift = 145;
					break;
				case 172:
					shift = 221;
					break;
				case 173:
					shift = 109;
					break;
				case 174:
					shift = 171;
					break;
				case 175:
					shift = 81;
					break;
				case 176:
					shift = 195;
					break;
				case 177:
					shift = 128;
					break;
				case 178:
					shift = 65;
					break;
				case 179:
					shift = 247;
					break;
				case 180:
					shift = 97;
					break;
				case 181:
					shift = 6;
					break;
				case 182:
					shift = 129;
					break;
				case 183:
					shift = 242;
					break;
				case 184:
					shift = 198;
					break;
				case 185:
					shift = 191;
					break;
				case 186:
					shift = 141;
					break;
				case 187:
					shift = 1;
					break;
				case 188:
					shift = 215;
					break;
				case 189:
					shift = 217;
					break;
				case 190:
					shift = 37;
					break;
				case 191:
					shift = 38;
					break;
				case 192:
					shift = 206;
					break;
				case 193:
					shift = 179;
					break;
				case 194:
					shift = 111;
					break;
				case 195:
					shift = 62;
					break;
				case 196:
					shift = 117;
					break;
				case 197:
					shift = 56;
					break;
				case 198:
					shift = 158;
					break;
				case 199:
					shift = 91;
					break;
				case 200:
					shift = 33;
					break;
				case 201:
					shift = 184;
					break;
				case 202:
					shift = 124;
					break;
				case 203:
					shift = 205;
					break;
				case 204:
					shift = 59;
					break;
				case 205:
					shift = 243;
					break;
				case 206:
					shift = 165;
					break;
				case 207:
					shift = 89;
					break;
				case 208:
					shift = 228;
					break;
				case 209:
					shift = 60;
					break;
				case 210:
					shift = 42;
					break;
				case 211:
					shift = 41;
					break;
				case 212:
					shift = 203;
					break;
				case 213:
					shift = 160;
					break;
				case 214:
					shift = 119;
					break;
				case 215:
					shift = 231;
					break;
				case 216:
					shift = 43;
					break;
				case 217:
					shift = 71;
					break;
				case 218:
					shift = 83;
					break;
				case 219:
					shift = 8;
					break;
				case 220:
					shift = 120;
					break;
				case 221:
					shift = 9;
					break;
				case 222:
					shift = 87;
					break;
				case 223:
					shift = 52;
					break;
				case 224:
					shift = 73;
					break;
				case 225:
					shift = 116;
					break;
				case 226:
					shift = 2;
					break;
				case 227:
					shift = 177;
					break;
				case 228:
					shift = 95;
					break;
				case 229:
					shift = 153;
					break;
				case 230:
					shift = 222;
					break;
				case 231:
					shift = 105;
					break;
				case 232:
					shift = 159;
					break;
				case 233:
					shift = 72;
					break;
				case 234:
					shift = 49;
					break;
				case 235:
					shift = 13;
					break;
				case 236:
					shift = 82;
					break;
				case 237:
					shift = 44;
					break;
				case 238:
					shift = 248;
					break;
				case 239:
					shift = 212;
					break;
				case 240:
					shift = 150;
					break;
				case 241:
					shift = 69;
					break;
				case 242:
					shift = 101;
					break;
				case 243:
					shift = 21;
					break;
				case 244:
					shift = 58;
					break;
				case 245:
					shift = 208;
					break;
				case 246:
					shift = 103;
					break;
				case 247:
					shift = 136;
					break;
				case 248:
					shift = 196;
					break;
				case 249:
					shift = 34;
					break;
				case 250:
					shift = 235;
					break;
				case 251:
					shift = 201;
					break;
				case 252:
					shift = 54;
					break;
				case 253:
					shift = 226;
					break;
				case 254:
					shift = 134;
					break;
				default:
					shift = 152;
					break;
			}
			int base = shift;
			int mixed;
			// Both starting keys are one byte of salt ^ key minus base, wrapped into 0 to 255; a
			// byte of 10 with a base of 30 gives -20, which becomes 236. The even key uses bits 0
			// to 7 and the odd key bits 8 to 15.
			int evenKey = ((mixed = salt ^ key) & 0xff) - base;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - base;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// Even and odd positions use separate keys; after each character, its key is rotated
			// right by three bits within a byte and XORed with the decoded character, so every
			// output depends on all earlier outputs of the same parity.
			for (int position = 0; position < chars.length; position++) {
				int parity = position % 2;
				char ch = chars[position];
				if (parity == 0) {
					chars[position] = (char) (ch ^ evenKey);
					// Example: a key of 1 rotates to 32 (1 >>> 3 is 0, 1 << 5 is 32) before the
					// XOR, and the mask keeps the key to one byte.
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
				} else {
					chars[position] = (char) (ch ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
				}
			}
			// Interned and cached, so repeated lookups of one id return the same instance.
			stringCache[index] = new String(chars).intern();
		}
		return stringCache[index];
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type at each call site and the cast is erased, so checked
		// throwables pass without a throws clause; the RuntimeException return type only lets
		// callers write throw rethrow(...) so the compiler sees that the path ends.
		throw (T) thrown;
	}
}
