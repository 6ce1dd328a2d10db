/*
 * Runs a dialog sequence around a z value. j(long, z) gets a state object, builds an o dialog, may
 * open a d dialog and act on its result, may show a jX message, and on several paths ends by
 * calling a method on the o dialog. Nearly every step is a reflective call: xj.a packs the
 * arguments, xj.d resolves a Method from an id and the caller's key, and an
 * InvocationTargetException is replaced by its target so callers see the original exception. Keys
 * travel as values XORed with constants, sometimes split into char, int and char parts. Text comes
 * from a static table that the static initializer fills once and a(int, int, int) decodes entry by
 * entry on demand.
 */
package com.intellij.ide.j.j;

import com.intellij.ide.j.Q.xj;
import com.intellij.j.g.j;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Marked for removal. The only instance method is j(long, z), which implements N; every other
 * member is static.
 */
@Deprecated(since = "2024.3", forRemoval = true)
public class T implements N {
	/**
	 * Table filled by the static initializer. a(int, int, int) decodes each entry again on first
	 * use after masking its arguments to a slot.
	 */
	private static final String[] a;
	/**
	 * Cache that runs parallel to a. a(int, int, int) fills a slot on first use and returns the
	 * stored string on later calls, so each slot is decoded once.
	 */
	private static final String[] b;

	// Decodes the packed string table read by a(int, int, int).
	static {
		String[] decoded = new String[9];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		// Length of the first segment. Each later segment's length is the char that follows the
		// previous segment, so the packed text is a run of length-prefixed pieces.
		char partLength = '\u0015';
		int index = -1;
		int xorKey = 74;
		boolean lastBlock = false;
		while (true) {
			index++;
			// The increment at the loop head has already moved index past the length char, so this
			// substring covers exactly partLength chars after it.
			char[] chars = packed.substring(index, index + partLength).toCharArray();
			int position = 0;
			do {
				int mix;
				// mix cycles through seven fixed values by position. Position 8, for example, uses
				// 8 % 7 = 1, so mix is 122 and in the first block the char is XORed with 74 ^ 122
				// = 48.
				switch (position % 7) {
					case 0:
						mix = 73;
						break;
					case 1:
						mix = 122;
						break;
					case 2:
						mix = 112;
						break;
					case 3:
						mix = 21;
						break;
					case 4:
						mix = 81;
						break;
					case 5:
						mix = 49;
						break;
					default:
						mix = 38;
						break;
				}
				chars[position] = (char) (chars[position] ^ (xorKey ^ mix));
				position++;
			} while (position < chars.length);
			// Interning lets equal entries share one instance. count grows by one per segment
			// across both blocks, and the array has nine slots.
			decoded[count++] = new String(chars).intern();
			// If packed text remains, the char at the new index is the next segment's length.
			// Otherwise the current block is done.
			if ((index += partLength) < packedLength) {
				partLength = packed.charAt(index);
				continue;
			}
			// After the second block the results are published: a gets the entries and b starts as
			// an empty cache of the same size.
			if (lastBlock) {
				a = decoded;
				b = new String[9];
				break;
			}
			// Switches to the second block, which has its own first segment length (19) and XOR
			// base (80). index resets to -1 so the increment at the loop head lands on 0.
			packed = "";
			packedLength = "".length();
			partLength = '\u0013';
			index = -1;
			xorKey = 80;
			lastBlock = true;
		}
	}

	/**
	 * Each derived key below is key XORed with its own constant, while xj.d always receives the
	 * raw key, so one key must serve every lookup here. The sign of key also steers branches: key
	 * <= 0 takes shortcuts that use the string table directly.
	 */
	@Override
	public void j(long key, z settingValue) {
		try {
			long stateKey = key ^ 0x385b3fbf4b9aL;
			long promptKey = key ^ 0x492fed890b90L;
			long acceptedKey = key ^ 0x2a4221edae07L;
			// Splits the value into its top 16, middle 32 and low 16 bits. For
			// 0x0001_0000_0002_0003 this gives 1, 2 and 3. A(char, z, int, char) reverses the same
			// packing.
			int acceptedHigh = (int) (acceptedKey >>> 48);
			int acceptedMid = (int) (acceptedKey << 16 >>> 32);
			int acceptedLow = (int) (acceptedKey << 48 >>> 48);
			long showKey = key ^ 0x5c5b6c3f8a45L;
			long dialogKey = key ^ 0x4a62a40392e4L;
			long textKey = key ^ 0x350e465167e8L;
			int textHigh = (int) (textKey >>> 48);
			int textMid = (int) (textKey << 16 >>> 32);
			int textLow = (int) (textKey << 48 >>> 48);
			long flagKey = key ^ 0x7039b69cc991L;
			long resultKey = key ^ 0x6875d6d880a2L;
			long itemsKey = key ^ 0x19a7afd59194L;
			long itemCheckKey = key ^ 0x3b98729c6fcfL;
			long messageKey = key ^ 0x28e4a5e161c1L;

			// Gets the com.intellij.ide.j.d state through a static reflective call. The state is
			// queried below for the accepted flag.
			Object[] stateArgs = xj.a(stateKey);
			Method stateMethod = xj.d(6087049411512656735L, key);
			com.intellij.ide.j.d state;
			try {
				state = (com.intellij.ide.j.d) stateMethod.invoke(null, stateArgs);
			} catch (InvocationTargetException e) {
				// Unwrapping keeps the original exception type, and the outer catch passes it on
				// unchanged through rethrow. Every reflective call in this class uses the same
				// pattern.
				throw e.getTargetException();
			}

			// stringTable may be null, and its nullness selects branches below. When key <= 0 the
			// array itself also becomes the argument array of a call and the items value.
			final String[] stringTable = O.j();

			// The o instance is created before any branch. That way every exit that shows it, and
			// the mapping lambda further down, use the same object.
			Object[] promptArgs = xj.a(settingValue, promptKey);
			Method promptMethod = xj.d(6230468689319681206L, key);
			o prompt;
			try {
				prompt = (o) promptMethod.invoke(null, promptArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			// The accepted query takes acceptedKey as char, int and char, the same shape that
			// A(char, z, int, char) accepts.
			Object[] acceptedArgs = xj.a((char) acceptedHigh, acceptedMid, (char) acceptedLow);
			Method acceptedMethod = xj.d(6055619458711013035L, key);
			boolean accepted;
			try {
				accepted = (Boolean) acceptedMethod.invoke(state, acceptedArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			// When a table is present and the state already accepts, the o dialog is shown at once
			// and the d dialog is skipped. Otherwise a second static call decides accepted.
			// Without a table, the first answer stands.
			if (stringTable != null) {
				if (accepted) {
					Object[] showArgs = xj.a(showKey);
					Method showMethod = xj.d(6230533395389612538L, key);
					try {
						showMethod.invoke(prompt, showArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					return;
				}
				// The fallback query takes no key-derived argument; only the lookup itself uses
				// key.
				Object[] fallbackArgs = xj.d();
				Method fallbackMethod = xj.d(6072781795249073788L, key);
				try {
					accepted = (Boolean) fallbackMethod.invoke(null, fallbackArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}

			Object items;
			// Only the accepted path opens the d dialog. The other path reads items straight from
			// settingValue.
			if (accepted) {
				Object[] dialogArgs = xj.a(dialogKey, settingValue);
				Method dialogMethod = xj.d(6230640651262399784L, key);
				d dialog;
				try {
					dialog = (d) dialogMethod.invoke(null, dialogArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				// Passes the split textKey to the new d dialog before its result is requested.
				Object[] textArgs = xj.a((char) textHigh, textMid, (char) textLow);
				Method textMethod = xj.d(6230729075533146612L, key);
				try {
					textMethod.invoke(dialog, textArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				// Same static lookup, with the same id and flagKey, as the check after the dialog.
				// Here, with a table present, a true answer ends the method without showing
				// anything.
				Object[] flagArgs = xj.a(settingValue, flagKey);
				Method flagMethod = xj.d(6230173727128509800L, key);
				boolean flagged;
				try {
					flagged = (Boolean) flagMethod.invoke(null, flagArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				Object[] resultArgs;
				// Choosing the argument array: with no table it holds resultKey. With a table, a
				// non-positive key passes the table array itself, and a positive key first returns
				// early when the dialog's exit code is 3.
				if (stringTable == null) {
					resultArgs = xj.a(resultKey);
				} else {
					if (flagged) {
						return;
					}
					if (key <= 0L) {
						resultArgs = stringTable;
					} else {
						if (dialog.getExitCode() == 3) {
							return;
						}
						resultArgs = xj.a(resultKey);
					}
				}

				// Called on the dialog. The jL result may be null, and the item step below checks
				// for that.
				Method resultMethod = xj.d(6230266920086124402L, key);
				jL result;
				try {
					result = (jL) resultMethod.invoke(dialog, resultArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}

				// With key <= 0 the table array itself becomes items.
				if (key <= 0L) {
					items = stringTable;
				} else {
					// With a table and a positive key the method ends in this block after showing
					// the o dialog. If result is not null, the H entries of settingValue are first
					// mapped through prompt to ju items, and each item then receives result.
					if (stringTable != null) {
						if (result != null) {
							// Uses the same lookup id as the items reads below, so source is the
							// same value that later becomes current on other paths.
							Object[] sourceArgs = xj.a(itemsKey);
							Method sourceMethod = xj.d(6334052536725452447L, key);
							Object source;
							try {
								source = sourceMethod.invoke(settingValue, sourceArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}

							Object[] streamArgs = xj.a(source);
							Method streamMethod = xj.d(6275834103593931273L, key);
							Object stream;
							try {
								stream = streamMethod.invoke(null, streamArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}

							// The lambda uses its own fixed key for its lookups, independent of
							// this method's key.
							Object[] mapArgs = xj.a((Function<com.intellij.ide.j.H, ju>) entry -> {
								try {
									long lambdaKey = 84689750412717L;
									Object[] lambdaArgs = xj.a(lambdaKey ^ 0x5496f49d0b40L, entry);
									Method lambdaMethod = xj.d(5645449717684240060L, lambdaKey);
									try {
										return (ju) lambdaMethod.invoke(prompt, lambdaArgs);
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
								} catch (Throwable thrown) {
									throw rethrow(thrown);
								}
							});
							Method mapMethod = xj.d(6275885773197358818L, key);
							Object mapped;
							try {
								mapped = mapMethod.invoke(stream, mapArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}

							// Every mapped item receives the same result along with a key derived
							// from the lambda's own constant.
							Object[] eachArgs = xj.a((Consumer<ju>) item -> {
								try {
									long lambdaKey = 70306974532196L;
									Object[] lambdaArgs = xj.a(result, lambdaKey ^ 0x7fa9ac473fddL);
									Method lambdaMethod = xj.d(113059210543500666L, lambdaKey);
									try {
										lambdaMethod.invoke(item, lambdaArgs);
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
								} catch (Throwable thrown) {
									throw rethrow(thrown);
								}
							});
							Method eachMethod = xj.d(6275912504681148568L, key);
							try {
								eachMethod.invoke(mapped, eachArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
						}

						Object[] showArgs = xj.a(showKey);
						Method showMethod = xj.d(6230533395389612538L, key);
						try {
							showMethod.invoke(prompt, showArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						return;
					}

					// Positive key with no table: items come from settingValue, as on the
					// not-accepted path.
					Object[] itemsArgs = xj.a(itemsKey);
					Method itemsMethod = xj.d(6334052536725452447L, key);
					try {
						items = itemsMethod.invoke(settingValue, itemsArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
			} else {
				Object[] itemsArgs = xj.a(itemsKey);
				Method itemsMethod = xj.d(6334052536725452447L, key);
				try {
					items = itemsMethod.invoke(settingValue, itemsArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}

			// current is the one value used for both the item check and the message text below.
			com.intellij.ide.j.H current = (com.intellij.ide.j.H) items;

			// Repeats the flag query from the accepted path. With a table, a true answer
			// suppresses the message and a false one defers to the check on current. Without a
			// table, the flag alone decides.
			Object[] checkArgs = xj.a(settingValue, flagKey);
			Method checkMethod = xj.d(6230173727128509800L, key);
			boolean showMessage;
			try {
				showMessage = (Boolean) checkMethod.invoke(null, checkArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			if (stringTable != null) {
				if (showMessage) {
					showMessage = false;
				} else {
					Object[] itemCheckArgs = xj.a(current, itemCheckKey);
					Method itemCheckMethod = xj.d(6224842424362677877L, key);
					try {
						showMessage = (Boolean) itemCheckMethod.invoke(null, itemCheckArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
			}

			// The message text is looked up on settingValue, with current as its only argument.
			if (showMessage) {
				Object[] messageArgs = xj.a(current);
				Method messageMethod = xj.d(6339661167572808164L, key);
				String message;
				try {
					message = (String) messageMethod.invoke(settingValue, messageArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				// jX receives messageKey and the text, and show() is called on the new instance at
				// once.
				new jX(messageKey, message).show();
			}

			// Every path that reaches this point shows the o dialog, after any message.
			Object[] showArgs = xj.a(showKey);
			Method showMethod = xj.d(6230533395389612538L, key);
			try {
				showMethod.invoke(prompt, showArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns a Boolean computed over entries read from settingValue. They are streamed, resolved
	 * to C through settingValue, converted to j and tested by a predicate, and a final call with
	 * false gives the answer. All three transforming calls share one lookup id, so the same method
	 * applies each function in turn.
	 */
	private static boolean j(z settingValue, long key) {
		try {
			Object[] itemsArgs = xj.a(key ^ 0x699e19495805L);
			Method itemsMethod = xj.d(-7028321314017214706L, key);
			Object items;
			try {
				items = itemsMethod.invoke(settingValue, itemsArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			Object[] streamArgs = xj.a(items);
			Method streamMethod = xj.d(-7022996500189586536L, key);
			Object stream;
			try {
				stream = streamMethod.invoke(null, streamArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			// Resolution calls back into settingValue for each entry, so the chain depends on
			// settingValue throughout, not just at the start.
			Object[] resolveArgs = xj.a((Function<com.intellij.ide.j.H, com.intellij.ide.j.C>) source -> {
				try {
					long lambdaKey = 56686249620659L;
					Object[] lambdaArgs = xj.a(source, lambdaKey ^ 0x785ea793fcddL);
					Method lambdaMethod = xj.d(-5271927824397076632L, lambdaKey);
					try {
						return (com.intellij.ide.j.C) lambdaMethod.invoke(settingValue, lambdaArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (Throwable thrown) {
					throw rethrow(thrown);
				}
			});
			Method resolveMethod = xj.d(-7023050371269918861L, key);
			Object resolved;
			try {
				resolved = resolveMethod.invoke(stream, resolveArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			Object[] convertArgs = xj.a((Function<com.intellij.ide.j.C, j>) mapped -> {
				try {
					long lambdaKey = 137650934883996L;
					Object[] lambdaArgs = xj.a(lambdaKey ^ 0x58e95b3cbe27L);
					Method lambdaMethod = xj.d(-6398543596064214960L, lambdaKey);
					try {
						return (j) lambdaMethod.invoke(mapped, lambdaArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (Throwable thrown) {
					throw rethrow(thrown);
				}
			});
			Method convertMethod = xj.d(-7023050371269918861L, key);
			Object converted;
			try {
				converted = convertMethod.invoke(resolved, convertArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			// Each candidate is tested with the split checkKey. When the string table is present
			// the outcome is negated, so the table's presence flips which candidates match.
			Object[] checkArgs = xj.a((Function<j, Boolean>) candidate -> {
				try {
					long lambdaKey = 38793248949400L;
					long checkKey = lambdaKey ^ 0x225cdc15dff6L;
					int checkHigh = (int) (checkKey >>> 48);
					int checkMid = (int) (checkKey << 16 >>> 32);
					int checkLow = (int) (checkKey << 48 >>> 48);
					String[] stringTable = O.j();
					boolean matches;
					try {
						Object[] lambdaArgs = xj.a((char) checkHigh, checkMid, (char) checkLow);
						Method lambdaMethod = xj.d(-4240020037750567217L, lambdaKey);
						try {
							matches = (Boolean) lambdaMethod.invoke(candidate, lambdaArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						if (stringTable != null) {
							matches = !matches;
						}
					} catch (IllegalStateException e) {
						// a(IllegalStateException) returns its argument, so this throws the same
						// exception again.
						throw a(e);
					}
					return matches;
				} catch (Throwable thrown) {
					throw rethrow(thrown);
				}
			});
			Method checkMethod = xj.d(-7023050371269918861L, key);
			Object checked;
			try {
				checked = checkMethod.invoke(converted, checkArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			// Boxed false is the only argument of the last call. Its result is unboxed on return,
			// so that call must produce a non-null Boolean.
			Object[] defaultArgs = xj.a(Boolean.valueOf(false));
			Method resultMethod = xj.d(-7005311802512145846L, key);
			Object result;
			try {
				result = resultMethod.invoke(checked, defaultArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return (Boolean) result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds the d dialog from the split dialogKey and settingValue. It sizes the dialog after
	 * pack so the layout is known, then makes it modal and fixed in size. The width is at least
	 * 670 unscaled pixels: a packed width of 500 becomes 670, 720 stays 720, and the height is
	 * kept.
	 */
	private static d j_3(long key, z settingValue) {
		long dialogKey = key ^ 0x32cdec9d2daL;
		d dialog = new d((char) (int) (dialogKey >>> 48), settingValue, (int) (dialogKey << 16 >>> 32), (char) (int) (dialogKey << 48 >>> 48));
		dialog.pack();

		Dimension size = dialog.getSize();
		dialog.setSize(Math.max(size.width, 670), size.height);

		dialog.setModal(true);
		dialog.setResizable(false);

		return dialog;
	}

	/**
	 * Builds a modal o dialog with a looked-up title, then sizes it from its preferred size. The
	 * minimum is 800 by 540 scaled by JBUI.scale, so at scale 2 a preferred 1200 by 900 becomes
	 * 1600 by 1080. The size is applied only for a positive key: with a table it sets the size and
	 * a minimum window size, and without one it passes the width to a static call.
	 */
	@NotNull
	private static o j_4(z settingValue, long key) {
		try {
			long dialogKey = key ^ 0x4fbf9b36aafcL;
			long titleKey = key ^ 0x3fc52e21abc3L;
			int titleHigh = (int) (titleKey >>> 48);
			int titleMid = (int) (titleKey << 16 >>> 32);
			int titleLow = (int) (titleKey << 48 >>> 48);
			final String[] stringTable = O.j();

			o dialog = new o(dialogKey, settingValue);

			dialog.setModal(true);
			// The title lookup receives the split titleKey, a decoded table entry and an empty
			// argument array.
			Object[] titleArgs = xj.a((char) titleHigh, titleMid, (char) titleLow, a(-1887932280 - -19000, -1887932280 - -24756, (int) key),
					new Object[0]);
			Method titleMethod = xj.d(6887829966964475698L, key);
			String title;
			try {
				title = (String) titleMethod.invoke(null, titleArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			dialog.setTitle(title);
			dialog.pack();

			Dimension prefSize = dialog.getPreferredSize();

			prefSize.width = Math.max(JBUI.scale(800), prefSize.width);
			prefSize.height = Math.max(JBUI.scale(540), prefSize.height);

			// Non-positive key: the dialog is returned packed, and the computed size is not
			// applied.
			if (key <= 0L) {
				return dialog;
			}
			int width = prefSize.width;
			if (stringTable != null) {
				dialog.setSize(width, prefSize.height);
				// JBDimension scales its values itself, so the raw 800 and 540 here match the
				// scaled minimum used for prefSize.
				dialog.getWindow().setMinimumSize(new JBDimension(800, 540));
				return dialog;
			}

			// Without a table, only the width goes to the static call, and the dialog's size is
			// not set here.
			Object[] widthArgs = xj.a(width);
			Method widthMethod = xj.d(6764553963500408836L, key);
			try {
				widthMethod.invoke(null, widthArgs);
				return dialog;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns a text for settingValue from a static lookup keyed by messageKey. If key is
	 * non-negative and the text is null, another static call receives 1 first. The lookup result
	 * is then returned unchanged.
	 */
	@Nls
	@NotNull
	static String j_5(z settingValue, long key) {
		try {
			long messageKey = key ^ 0x251ee175688cL;
			try {
				Object[] messageArgs = xj.a(messageKey, settingValue);
				Method messageMethod = xj.d(-2210164128446282439L, key);
				String msg;
				try {
					msg = (String) messageMethod.invoke(null, messageArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (key >= 0L && msg == null) {
					Object[] errorArgs = xj.a(1);
					Method errorMethod = xj.d(-2303672982685372957L, key);
					try {
						errorMethod.invoke(null, errorArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				return msg;
			} catch (IllegalStateException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Asks the user a question in a message dialog and returns whether the second button was
	 * chosen. All four texts come from one lookup with the split textKey and different table
	 * entries. Only the title gets a format argument, the full product name.
	 */
	private static boolean j(long key, Component component) {
		try {
			long textKey = key ^ 0x7055b2a602ceL;
			int textHigh = (int) (textKey >>> 48);
			int textMid = (int) (textKey << 16 >>> 32);
			int textLow = (int) (textKey << 48 >>> 48);
			// Product name as reported by the platform. It is the only format argument, used for
			// the title text.
			String fullProductName = ApplicationNamesInfo.getInstance().getFullProductName();

			Object[] messageArgs = xj.a((char) textHigh, textMid, (char) textLow,
					a(335539200 - (char) -10188, 335539200 - (char) -29761, (int) key), new Object[0]);
			Method messageMethod = xj.d(-676890917299098049L, key);
			String message;
			try {
				message = (String) messageMethod.invoke(null, messageArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			Object[] titleArgs = xj.a((char) textHigh, textMid, (char) textLow,
					a(335539200 - (char) -10191, -335539200 - -(char) -22036, (int) key), new Object[]{fullProductName});
			Method titleMethod = xj.d(-676890917299098049L, key);
			String title;
			try {
				title = (String) titleMethod.invoke(null, titleArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			Object[] exitArgs = xj.a((char) textHigh, textMid, (char) textLow,
					a(335539200 - (char) -10190, -335539200 - -(char) -11058, (int) key), new Object[0]);
			Method exitMethod = xj.d(-676890917299098049L, key);
			String exitText;
			try {
				exitText = (String) exitMethod.invoke(null, exitArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			Object[] cancelArgs = xj.a((char) textHigh, textMid, (char) textLow,
					a(335539200 - (char) -10185, 335539200 - (char) -18411, (int) key), new Object[0]);
			Method cancelMethod = xj.d(-676890917299098049L, key);
			String cancelText;
			try {
				cancelText = (String) cancelMethod.invoke(null, cancelArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}

			// Buttons are ordered cancelText, then exitText, and show returns the chosen label.
			// Calling equals on exitText means a null return gives false.
			return exitText.equals(new MessageDialogBuilder.Message(title, message).buttons(new String[]{cancelText, exitText})
					.show(null, component));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Forwards setting and a key derived from key to a static reflective call and returns its X
	 * result unchanged.
	 */
	static com.intellij.ide.statistics.X j_6(z setting, long key) {
		try {
			Object[] args = xj.a(setting, key ^ 0x29ddeecfd328L);
			Method method = xj.d(2739379483619377125L, key);
			try {
				return (com.intellij.ide.statistics.X) method.invoke(null, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Same forwarding shape as j_6, but returns nothing.
	 */
	static void o(z setting, long key) {
		try {
			Object[] args = xj.a(setting, key ^ 0x5ef5e9325248L);
			Method method = xj.d(-463663089850812678L, key);
			try {
				method.invoke(null, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds a 64-bit seed from its three parts, then forwards val with a key derived from that
	 * seed.
	 */
	static void A(char param1, z val, int param2, char param3) {
		try {
			// Reverses the splits above: param1 fills bits 63 to 48, param2 bits 47 to 16, and
			// param3 bits 15 to 0. Shifting param2 left by 32 first drops its sign extension. For
			// example, 1, 2 and 3 give 0x0001_0000_0002_0003.
			long seed = (long) param1 << 48 | (long) param2 << 32 >>> 16 | (long) param3 << 48 >>> 48;
			Object[] args = xj.a(val, seed ^ 0x21a0a1743a18L);
			Method method = xj.d(8097149602608690559L, seed);
			try {
				method.invoke(null, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Always throws an IllegalStateException whose message is a decoded format string filled with
	 * two decoded entries.
	 */
	private static void j(int index) {
		long seed = 86436617191505L;

		final String[] stringTable = NotificationTable.get();

		String format = a(-400418850 - -(char) -13143, 400418850 - (char) -23558, (int) seed);
		Object[] formatArgs = new Object[2];
		formatArgs[0] = a(-400418850 - -(char) -13146, 400418850 - 30369, (int) seed);
		// The second argument depends on index (1 versus anything else) only when
		// NotificationTable.get() returns non-null. Otherwise that slot stays null.
		if (stringTable != null) {
			switch (index) {
				case 1:
					formatArgs[1] = a(-400418850 - -(char) -13140, -400418850 - -(char) -27010, (int) seed);
					break;
				default:
					formatArgs[1] = a(-400418850 - -(char) -13145, -400418850 - -(char) -14617, (int) seed);
					break;
			}
		}

		throw new IllegalStateException(String.format(format, formatArgs));
	}

	/**
	 * Returns its argument unchanged, so throw a(e) throws the caught exception itself.
	 */
	private static IllegalStateException a(IllegalStateException ex) {
		return ex;
	}

	// Decodes a string of the table and caches it.
	private static String a(int hash, int value, int key) {
		// The slot is hash ^ key ^ 0xffffe4d3, keeping only the low 16 bits. The same index is
		// used for both a and b.
		int mask = (hash ^ key ^ 0xffffe4d3) & 0xFFFF;
		if (b[mask] != null) {
			return b[mask];
		}
		// Decoding works on a copy of the stored entry, so a keeps its original text.
		char[] charArr = a[mask].toCharArray();
		int shift;
		// The low byte of the first stored char picks a base value from this 256-entry table, with
		// default covering 255. The base is subtracted from both starting key bytes below.
		switch (charArr[0] & 0xFF) {
			case 0:
				shift = 0x36;
				break;
			case 1:
				shift = 0xb3;
				break;
			case 2:
				shift = 0;
				break;
			case 3:
				shift = 0xbc;
				break;
			case 4:
				shift = 0x91;
				break;
			case 5:
				shift = 0x11;
				break;
			case 6:
				shift = 0x8a;
				break;
			case 7:
				shift = 0xe3;
				break;
			case 8:
				shift = 0x12;
				break;
			case 9:
				shift = 0x84;
				break;
			case 10:
				shift = 0xca;
				break;
			case 11:
				shift = 0x64;
				break;
			case 12:
				shift = 0x96;
				break;
			case 13:
				shift = 0xee;
				break;
			case 14:
				shift = 0x71;
				break;
			case 15:
				shift = 0x9f;
				break;
			case 16:
				shift = 0x51;
				break;
			case 17:
				shift = 0xd7;
				break;
			case 18:
				shift = 0xe9;
				break;
			case 19:
				shift = 0xda;
				break;
			case 20:
				shift = 0x34;
				break;
			case 21:
				shift = 0xba;
				break;
			case 22:
				shift = 0x97;
				break;
			case 23:
				shift = 0x5f;
				break;
			case 24:
				shift = 0x4f;
				break;
			case 25:
				shift = 0x99;
				break;
			case 26:
				shift = 0x39;
				break;
			case 27:
				shift = 0xc2;
				break;
			case 28:
				shift = 0x73;
				break;
			case 29:
				shift = 0x2d;
				break;
			case 30:
				shift = 0x85;
				break;
			case 31:
				shift = 0x20;
				break;
			case 32:
				shift = 0xe1;
				break;
			case 33:
				shift = 0x29;
				break;
			case 34:
				shift = 0xc8;
				break;
			case 35:
				shift = 0xa1;
				break;
			case 36:
				shift = 0x31;
				break;
			case 37:
				shift = 0x28;
				break;
			case 38:
				shift = 0xdd;
				break;
			case 39:
				shift = 0xf5;
				break;
			case 40:
				shift = 0xaf;
				break;
			case 41:
				shift = 0xf0;
				break;
			case 42:
				shift = 0x4b;
				break;
			case 43:
				shift = 0xd9;
				break;
			case 44:
				shift = 0xbe;
				break;
			case 45:
				shift = 0xa3;
				break;
			case 46:
				shift = 0x18;
				break;
			case 47:
				shift = 0xd4;
				break;
			case 48:
				shift = 0xcd;
				break;
			case 49:
				shift = 0x35;
				break;
			case 50:
				shift = 0x25;
				break;
			case 51:
				shift = 0xc7;
				break;
			case 52:
				shift = 0x7b;
				break;
			case 53:
				shift = 0x3c;
				break;
			case 54:
				shift = 0xd5;
				break;
			case 55:
				shift = 0x9a;
				break;
			case 56:
				shift = 0x9b;
				break;
			case 57:
				shift = 0x27;
				break;
			case 58:
				shift = 0x44;
				break;
			case 59:
				shift = 0xb7;
				break;
			case 60:
				shift = 0xfd;
				break;
			case 61:
				shift = 0x61;
				break;
			case 62:
				shift = 0x26;
				break;
			case 63:
				shift = 0x6d;
				break;
			case 64:
				shift = 4;
				break;
			case 65:
				shift = 0x40;
				break;
			case 66:
				shift = 0x47;
				break;
			case 67:
				shift = 0x32;
				break;
			case 68:
				shift = 0x95;
				break;
			case 69:
				shift = 0x22;
				break;
			case 70:
				shift = 0x38;
				break;
			case 71:
				shift = 0x8b;
				break;
			case 72:
				shift = 0xcb;
				break;
			case 73:
				shift = 0x93;
				break;
			case 74:
				shift = 0xa9;
				break;
			case 75:
				shift = 0xff;
				break;
			case 76:
				shift = 0x92;
				break;
			case 77:
				shift = 0x6b;
				break;
			case 78:
				shift = 0x41;
				break;
			case 79:
				shift = 0xd1;
				break;
			case 80:
				shift = 0x52;
				break;
			case 81:
				shift = 0xaa;
				break;
			case 82:
				shift = 0x1b;
				break;
			case 83:
				shift = 3;
				break;
			case 84:
				shift = 0x98;
				break;
			case 85:
				shift = 0xc0;
				break;
			case 86:
				shift = 0x63;
				break;
			case 87:
				shift = 0x9c;
				break;
			case 88:
				shift = 0x86;
				break;
			case 89:
				shift = 0xf6;
				break;
			case 90:
				shift = 0xa0;
				break;
			case 91:
				shift = 0xb0;
				break;
			case 92:
				shift = 0x88;
				break;
			case 93:
				shift = 0xf1;
				break;
			case 94:
				shift = 0x5b;
				break;
			case 95:
				shift = 0x3f;
				break;
			case 96:
				shift = 1;
				break;
			case 97:
				shift = 0x65;
				break;
			case 98:
				shift = 0x10;
				break;
			case 99:
				shift = 0x7d;
				break;
			case 100:
				shift = 0x1f;
				break;
			case 101:
				shift = 0x94;
				break;
			case 102:
				shift = 0xa4;
				break;
			case 103:
				shift = 0x77;
				break;
			case 104:
				shift = 0x14;
				break;
			case 105:
				shift = 0x72;
				break;
			case 106:
				shift = 0x23;
				break;
			case 107:
				shift = 0x60;
				break;
			case 108:
				shift = 0x75;
				break;
			case 109:
				shift = 0xec;
				break;
			case 110:
				shift = 0x45;
				break;
			case 111:
				shift = 0x1e;
				break;
			case 112:
				shift = 0xef;
				break;
			case 113:
				shift = 0xd2;
				break;
			case 114:
				shift = 0x8d;
				break;
			case 115:
				shift = 0x81;
				break;
			case 116:
				shift = 0x66;
				break;
			case 117:
				shift = 0x4c;
				break;
			case 118:
				shift = 0x87;
				break;
			case 119:
				shift = 0xcf;
				break;
			case 120:
				shift = 0xa7;
				break;
			case 121:
				shift = 0xb4;
				break;
			case 122:
				shift = 0xfe;
				break;
			case 123:
				shift = 0x16;
				break;
			case 124:
				shift = 0x6f;
				break;
			case 125:
				shift = 0x2e;
				break;
			case 126:
				shift = 0x1a;
				break;
			case 127:
				shift = 0x49;
				break;
			case 128:
				shift = 0xc6;
				break;
			case 129:
				shift = 0xd;
				break;
			case 130:
				shift = 0x3e;
				break;
			case 131:
				shift = 0xb2;
				break;
			case 132:
				shift = 0x2a;
				break;
			case 133:
				shift = 0xae;
				break;
			case 134:
				shift = 0x79;
				break;
			case 135:
				shift = 0xd3;
				break;
			case 136:
				shift = 0xfb;
				break;
			case 137:
				shift = 0xf;
				break;
			case 138:
				shift = 0x1c;
				break;
			case 139:
				shift = 6;
				break;
			case 140:
				shift = 0x2b;
				break;
			case 141:
				shift = 0xe4;
				break;
			case 142:
				shift = 0x50;
				break;
			case 143:
				shift = 0xbf;
				break;
			case 144:
				shift = 0xb9;
				break;
			case 145:
				shift = 0xf8;
				break;
			case 146:
				shift = 0x62;
				break;
			case 147:
				shift = 0xdb;
				break;
			case 148:
				shift = 0x46;
				break;
			case 149:
				shift = 0xd6;
				break;
			case 150:
				shift = 0x21;
				break;
			case 151:
				shift = 0x4e;
				break;
			case 152:
				shift = 0x68;
				break;
			case 153:
				shift = 0x67;
				break;
			case 154:
				shift = 0x37;
				break;
			case 155:
				shift = 0xa5;
				break;
			case 156:
				shift = 0x17;
				break;
			case 157:
				shift = 0xcc;
				break;
			case 158:
				shift = 0x5a;
				break;
			case 159:
				shift = 0xfc;
				break;
			case 160:
				shift = 0xb8;
				break;
			case 161:
				shift = 5;
				break;
			case 162:
				shift = 0xbd;
				break;
			case 163:
				shift = 0xf3;
				break;
			case 164:
				shift = 0x80;
				break;
			case 165:
				shift = 0x89;
				break;
			case 166:
				shift = 0x76;
				break;
			case 167:
				shift = 0x9d;
				break;
			case 168:
				shift = 0xeb;
				break;
			case 169:
				shift = 0x1d;
				break;
			case 170:
				shift = 0x3a;
				break;
			case 171:
				shift = 8;
				break;
			case 172:
				shift = 0x13;
				break;
			case 173:
				shift = 0x55;
				break;
			case 174:
				shift = 0x53;
				break;
			case 175:
				shift = 0xc9;
				break;
			case 176:
				shift = 0x59;
				break;
			case 177:
				shift = 0xc;
				break;
			case 178:
				shift = 0x74;
				break;
			case 179:
				shift = 0x48;
				break;
			case 180:
				shift = 0xa;
				break;
			case 181:
				shift = 0xb5;
				break;
			case 182:
				shift = 0x8e;
				break;
			case 183:
				shift = 0x56;
				break;
			case 184:
				shift = 0x43;
				break;
			case 185:
				shift = 0xc4;
				break;
			case 186:
				shift = 0x2f;
				break;
			case 187:
				shift = 0xfa;
				break;
			case 188:
				shift = 0xb;
				break;
			case 189:
				shift = 0x7a;
				break;
			case 190:
				shift = 0xce;
				break;
			case 191:
				shift = 0xdf;
				break;
			case 192:
				shift = 0x5c;
				break;
			case 193:
				shift = 0xe;
				break;
			case 194:
				shift = 0xb1;
				break;
			case 195:
				shift = 0xac;
				break;
			case 196:
				shift = 0xb6;
				break;
			case 197:
				shift = 0x3d;
				break;
			case 198:
				shift = 0xea;
				break;
			case 199:
				shift = 0x6c;
				break;
			case 200:
				shift = 0x83;
				break;
			case 201:
				shift = 0xe0;
				break;
			case 202:
				shift = 0xc1;
				break;
			case 203:
				shift = 0x42;
				break;
			case 204:
				shift = 0xe2;
				break;
			case 205:
				shift = 0x5e;
				break;
			case 206:
				shift = 0xe5;
				break;
			case 207:
				shift = 0x4a;
				break;
			case 208:
				shift = 0x7e;
				break;
			case 209:
				shift = 0x54;
				break;
			case 210:
				shift = 0x7c;
				break;
			case 211:
				shift = 0x19;
				break;
			case 212:
				shift = 0x24;
				break;
			case 213:
				shift = 0xf4;
				break;
			case 214:
				shift = 7;
				break;
			case 215:
				shift = 0x57;
				break;
			case 216:
				shift = 0xf9;
				break;
			case 217:
				shift = 0x58;
				break;
			case 218:
				shift = 0x3b;
				break;
			case 219:
				shift = 0xed;
				break;
			case 220:
				shift = 0x15;
				break;
			case 221:
				shift = 0xa6;
				break;
			case 222:
				shift = 0xe7;
				break;
			case 223:
				shift = 0x5d;
				break;
			case 224:
				shift = 0x4d;
				break;
			case 225:
				shift = 2;
				break;
			case 226:
				shift = 0xd8;
				break;
			case 227:
				shift = 0x30;
				break;
			case 228:
				shift = 0xe8;
				break;
			case 229:
				shift = 0x9e;
				break;
			case 230:
				shift = 0x8f;
				break;
			case 231:
				shift = 0x69;
				break;
			case 232:
				shift = 0xa2;
				break;
			case 233:
				shift = 0x7f;
				break;
			case 234:
				shift = 0xad;
				break;
			case 235:
				shift = 0xf7;
				break;
			case 236:
				shift = 0xd0;
				break;
			case 237:
				shift = 0xa8;
				break;
			case 238:
				shift = 0xdc;
				break;
			case 239:
				shift = 0x70;
				break;
			case 240:
				shift = 0x8c;
				break;
			case 241:
				shift = 0xc5;
				break;
			case 242:
				shift = 0x82;
				break;
			case 243:
				shift = 0xf2;
				break;
			case 244:
				shift = 0x6a;
				break;
			case 245:
				shift = 0xab;
				break;
			case 246:
				shift = 0x6e;
				break;
			case 247:
				shift = 0xbb;
				break;
			case 248:
				shift = 0xe6;
				break;
			case 249:
				shift = 9;
				break;
			case 250:
				shift = 0xde;
				break;
			case 251:
				shift = 0x33;
				break;
			case 252:
				shift = 0x90;
				break;
			case 253:
				shift = 0xc3;
				break;
			case 254:
				shift = 0x2c;
				break;
			default:
				shift = 0x78;
		}
		int shift2 = shift;
		int shift1 = shift;
		// Only hash ^ value feeds the two starting keys: its low byte starts the even positions
		// and its second byte the odd ones. The key argument affects only which slot is chosen.
		int hashVal = (hash ^ value);
		// Subtracts the base and wraps into 0 to 255. A low byte of 5 with a base of 0x36 (54)
		// gives -49, which becomes 207.
		shift1 = ((hashVal & 0xFF) - shift2);
		if (shift1 < 0) {
			shift1 += 0x100;
		}
		shift2 = (((hashVal & 0xFFFF) >>> 8) - shift2);
		if (shift2 < 0) {
			shift2 += 0x100;
		}
		// Even and odd positions run two independent chains. After each char is XORed, its chain's
		// key is rotated and mixed with the decoded char, so each char depends on the earlier
		// chars of the same parity.
		for (int i = 0; i < charArr.length; i++) {
			if ((i % 2) == 0) {
				charArr[i] = (char) (charArr[i] ^ shift1);
				// (x >>> 3 | x << 5) & 0xFF is an 8-bit right rotation by 3: 0x10 becomes 0x02 and
				// 0x01 becomes 0x20, before the XOR with the char.
				shift1 = ((shift1 >>> 3 | shift1 << 5) ^ charArr[i]) & 0xFF;
			} else {
				charArr[i] = (char) (charArr[i] ^ shift2);
				shift2 = ((shift2 >>> 3 | shift2 << 5) ^ charArr[i]) & 0xFF;
			}
		}
		// Stores and returns the interned result. Later calls that map to the same slot skip
		// decoding, even if hash or value differ.
		return b[mask] = new String(charArr).intern();
	}

	// Throws the given throwable without declaring it.
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
		// Erasure makes the cast to E unchecked, so any Throwable, checked or not, leaves without
		// a throws clause. The RuntimeException return type lets callers write throw rethrow(t),
		// so the compiler sees that path end.
		throw (E) thrown;
	}
}
