/*
 * Implements the com.intellij.ide.j.V callbacks that show error and choice dialogs on the Swing
 * event thread, compose the texts and line lists shown for an event, and pick the web address to
 * open in the browser. Dialog texts come from pattern strings taken from the static table a
 * through a(int, int, int) and handed with their arguments to a static method that xj.d locates
 * and that is invoked reflectively; other collaborators are reached the same way, each lookup
 * given a long key that the caller passes or that a lambda builds from a fixed seed. The
 * constructor stores its jm argument through an accessor from xj.c, and the URL-building methods
 * read a handler from this instance through accessors from xj.c and call it with a value taken
 * from the event. Many branches also test whether the array from O.j() is null, and the sign of
 * key, to choose a path. Reflective failures are unwrapped to the exception the invoked method
 * threw and passed on unchecked through rethrow$.
 */
package com.intellij.ide.j.j;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.j.Q.A5;
import com.intellij.ide.j.Q.AB;
import com.intellij.ide.j.Q.AQ;
import com.intellij.ide.j.Q.AY;
import com.intellij.ide.j.Q.oD;
import com.intellij.ide.j.Q.xj;
import com.intellij.ide.nls.NlsMessages;
import com.intellij.internal.statistic.eventLog.events.EventId2;
import com.intellij.j.g.j;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Instances keep no per-call state; the static tables a and b are shared by every instance and
 * every thread, and each public method works on its own apart from the handler reached through the
 * accessors.
 */
public class jh implements com.intellij.ide.j.V {
    protected jm j;
    /**
     * Holds 48 entries in the order their parts occur in the two sources; read by a(int, int, int)
     * and not changed after the static initializer assigns it.
     */
    private static final String[] a;
    /**
     * Same length as a; a null slot means that entry has not been decoded yet, and once set a slot
     * is returned as is for every later lookup of that slot.
     */
    private static final String[] b;

    // Builds the encoded string table in a; b caches the strings decoded by a(int, int, int).
    static {
        // Collects the entries before they are assigned to a; its size equals that of b, so any
        // slot index valid for one is valid for the other.
        String[] strings = new String[48];
        // Next free index in strings; incremented once per finished part.
        int count = 0;
        String source = "";
        int sourceLength = ""
                .length();
        // Length of the first part, written as a char value; each later part is preceded in its
        // source by one char holding its own length.
        char partLength = '<';
        // Starts one before the source so the increment at the top of the outer loop lands on the
        // first part.
        int offset = -1;
        // Each pass cuts one part out of the current source, XORs it char by char and stores the
        // interned result; the loop ends only through break outer once the second source is used
        // up.
        outer: while (true) {
            // XOR seed for parts of the first source; parts of the second source use 111, set
            // further down.
            int seed = 75;
            offset++;
            String part = source.substring(offset, offset + partLength);
            // state -1 sends finished parts to the default case, which handles the first source;
            // the second source sets state 0 and is handled by case 0.
            int state = -1;
            while (true) {
                int currentState = state;
                int stateCopy = state;
                char[] partChars = part.toCharArray();
                int charCount = partChars.length;
                int cursor = 0;
                int end = charCount;
                char[] chars = partChars;
                int key = seed;
                int checkEnd;
                // A one-char part is XORed before the first end check; longer parts check the end
                // first, which changes nothing because cursor starts at 0.
                if (charCount <= 1) {
                    checkEnd = 0;
                } else {
                    checkEnd = 1;
                }
                while (true) {
                    // When checkEnd is set, cursor is compared with the part length; reaching it
                    // means every char of the part has been XORed.
                    if (checkEnd != 0) {
                        int endValue = end;
                        char[] charsRef = chars;
                        int keyValue = key;
                        end = endValue;
                        if (endValue <= cursor) {
                            // Interning makes equal entries share one String instance.
                            String value = new String(chars).intern();
                            int endSnapshot = end;
                            switch (currentState) {
                                // Second source: store the part and read the next length, or, when
                                // the source is exhausted, assign the table to a and allocate the
                                // cache b.
                                case 0:
                                    strings[count++] = value;
                                    // Advances past this part; if more source remains, the char at
                                    // the new offset is the next part's length, which the offset++
                                    // before the next substring then skips.
                                    if ((offset += partLength) < sourceLength) {
                                        partLength = source.charAt(offset);
                                        break;
                                    }
                                    // Both sources are consumed: publish the table and create an
                                    // empty cache of the same size.
                                    a = strings;
                                    b = new String[48];
                                    break outer;
                                // First source: store the part and continue the outer loop with
                                // the next one, which resets seed to 75; when exhausted, switch to
                                // the second source and fall through to the seed-111 setup below.
                                default:
                                    strings[count++] = value;
                                    if ((offset += partLength) < sourceLength) {
                                        partLength = source.charAt(offset);
                                        continue outer;
                                    }
                                    // Switching sources resets offset to -1 so the increment below
                                    // again lands on the first part of the new source.
                                    source = "";
                                    sourceLength = ""
                                            .length();
                                    partLength = '\u001c';
                                    offset = -1;
                                    break;
                            }
                            // From here every part of the second source is cut with seed 111 and
                            // state 0, so its finished parts go through case 0.
                            seed = 111;
                            offset++;
                            part = source.substring(offset, offset + partLength);
                            state = 0;
                            break;
                        }
                        // End not reached: clearing the flag makes the next pass XOR the char at
                        // cursor.
                        checkEnd = 0;
                        continue;
                    }
                    int keyValue = key;
                    char[] charsRef = chars;
                    int position = cursor;
                    while (true) {
                        char[] target = charsRef;
                        int targetIndex = position;
                        int keyPart = keyValue;
                        char current = charsRef[position];
                        int mask;
                        // The mask cycles with period 7 over the char position; for example cursor
                        // 9 gives 9 % 7 = 2, mask 84, and with seed 75 the char is XORed with 75 ^
                        // 84 = 31.
                        switch (cursor % 7) {
                            case 0:
                                mask = 56;
                                break;
                            case 1:
                                mask = 123;
                                break;
                            case 2:
                                mask = 84;
                                break;
                            case 3:
                                mask = 66;
                                break;
                            case 4:
                                mask = 77;
                                break;
                            case 5:
                                mask = 105;
                                break;
                            default:
                                mask = 18;
                                break;
                        }
                        // The char is replaced in place in chars, the same array later turned into
                        // the stored string.
                        target[targetIndex] = (char) (current ^ (keyPart ^ mask));
                        cursor++;
                        // With a nonzero seed, which both 75 and 111 are, control returns to the
                        // end check after every char.
                        if (key != 0) {
                            checkEnd = 1;
                            break;
                        }
                        keyValue = key;
                        charsRef = chars;
                        position = key;
                    }
                }
            }
        }
    }

    /**
     * Reassembles a 64-bit key from its three parts and uses it with a fixed id to get an accessor
     * from xj.c, through which handler is stored on this instance.
     */
    public jh(char keyHigh, int keyMid, char keyLow, jm handler) {
        try {
            // keyHigh fills bits 48 to 63, keyMid bits 16 to 47 and keyLow bits 0 to 15; the pair
            // << 32 >>> 16 drops keyMid's sign extension before placing it. Example: keyHigh 1,
            // keyMid 2 and keyLow 3 give 0x0001000000020003.
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            xj.c(8531243539711105336L, key).set(this, handler);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the constructor through rethrow$, so no instance
            // is returned when storing the handler fails.
            throw rethrow$(thrown);
        }
    }

    /**
     * Shows a fixed error message and title on the event thread; the texts are selected with keys
     * built from a constant seed inside the lambda, not from the key argument, and any failure
     * inside the lambda is dropped by the surrounding catch, so this callback does not throw to
     * its caller.
     */
    @Override
    public void j_3(com.intellij.ide.j.H event, long key) {
        try {
            // invokeAndWaitIfNeeded runs the lambda directly when already on the event thread and
            // otherwise waits until it has run there, so the caller resumes only after the dialog
            // is dismissed.
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    long seed = 129793823945484L;
                    // Splits mixed into the same three parts the constructor joins: high is bits
                    // 48 to 63, mid bits 16 to 47 and low bits 0 to 15, passed to xj.a as char,
                    // int and char.
                    long mixed = seed ^ 0x303aa463c6dcL;
                    int high = (int) (mixed >>> 48);
                    int mid = (int) (mixed << 16 >>> 32);
                    int low = (int) (mixed << 48 >>> 48);
                    Frame rootFrame = JOptionPane.getRootFrame();
                    // Argument array for the text method: the key parts, a pattern read from the
                    // table and an empty format-argument array, since this message has no
                    // placeholders.
                    Object[] messageArgs = xj.a((char) high, mid, (char) low,
                            a(87685830 + (char) -24940, -87685830 + -(char) -14229, (int) seed), new Object[0]);
                    Method messageMethod = xj.d(3641568368344377901L, seed);
                    String message;
                    try {
                        // The text method is static, so the receiver passed to invoke is null.
                        message = (String) messageMethod.invoke(null, messageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] titleArgs = xj.a((char) high, mid, (char) low,
                            a(87685830 + (char) -24939, -87685830 + -(char) -29319, (int) seed), new Object[0]);
                    Method titleMethod = xj.d(3641568368344377901L, seed);
                    String title;
                    try {
                        title = (String) titleMethod.invoke(null, titleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The error dialog is parented to the shared root frame from JOptionPane
                    // rather than to a project window.
                    Messages.showMessageDialog(rootFrame, message, title, Messages.getErrorIcon());
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
        } catch (Throwable ignored) {}
    }

    /**
     * Shows an error dialog whose text embeds the message of the failure's cause, or of the
     * failure itself when it has no cause; unlike j_3 this method has no catch around the
     * event-thread call, so failures are not suppressed here.
     */
    @Override
    public void j(com.intellij.ide.j.H event, A5 failure, long key) {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
            try {
                long seed = 61424823770029L;
                long mixed = seed ^ 0x71ecca6bee7dL;
                int high = (int) (mixed >>> 48);
                int mid = (int) (mixed << 16 >>> 32);
                int low = (int) (mixed << 48 >>> 48);
                // The array is only tested for null: a null array takes the cause path at once, a
                // non-null one first checks whether a cause exists.
                String[] flags = O.j();
                Throwable cause = failure.getCause();
                String[] guard = flags;
                String message;
                resolved: {
                    Throwable source;
                    fromCause: {
                        hasCause: {
                            com.intellij.j.r.j.Q caught;
                            try {
                                source = cause;
                                if (guard == null) {
                                    break fromCause;
                                }
                                // A cause is present: jump past the fallback so its message is
                                // read.
                                if (source != null) {
                                    break hasCause;
                                }
                            } catch (com.intellij.j.r.j.Q error) {
                                try {
                                    throw a(error);
                                } catch (com.intellij.j.r.j.Q nested) {
                                    caught = nested;
                                    throw a(caught);
                                }
                            }
                            try {
                                // No cause: the failure's own message becomes the text.
                                message = failure.getMessage();
                                break resolved;
                            } catch (com.intellij.j.r.j.Q error) {
                                caught = error;
                            }
                            throw a(caught);
                        }
                        source = cause;
                    }
                    // Reached with source holding the cause, whose message becomes the text.
                    message = source.getMessage();
                }
                String text = message;
                Frame rootFrame = JOptionPane.getRootFrame();
                // The chosen text is the single format argument of this pattern.
                Object[] messageArgs = xj.a((char) high, mid, (char) low,
                        a(1798542540 - (char) -7469, 1798542540 - (char) -11679, (int) seed), new Object[]{text});
                Method messageMethod = xj.d(1884812473823855244L, seed);
                String dialogMessage;
                try {
                    dialogMessage = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] titleArgs = xj.a((char) high, mid, (char) low,
                        a(1798542540 - (char) -7468, -1798411470 + -(char) -2227, (int) seed), new Object[0]);
                Method titleMethod = xj.d(1884812473823855244L, seed);
                String title;
                try {
                    title = (String) titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Title and text are both complete before the dialog opens, since everything above
                // runs in the same event-thread task.
                Messages.showMessageDialog(rootFrame, dialogMessage, title, Messages.getErrorIcon());
            } catch (Throwable thrown) {
                // Rethrown unchecked; nothing in this method catches it afterwards.
                throw rethrow$(thrown);
            }
        });
    }

    /**
     * Builds the lines shown for info: an AB value gets lines from a query object about the
     * event's name and dates, any other value gets one composed string of its date notices and
     * detail text; either way a static method given the lines or the string produces the returned
     * list.
     */
    @Override
    public List j(com.intellij.ide.j.H event, long key, j info) {
        try {
            // Each lookup below receives its own key made by XOR of key with a distinct constant;
            // keys that are passed in three parts are split into char, int and char as elsewhere.
            long queryKey = key ^ 0x6ac783c96839L;
            long nameKey = key ^ 0x2ceadf59d815L;
            int nameHigh = (int) (nameKey >>> 48);
            int nameMid = (int) (nameKey << 16 >>> 32);
            int nameLow = (int) (nameKey << 48 >>> 48);
            long checkDateKey = key ^ 0x785603633844L;
            long requestKey = key ^ 0x54525406d489L;
            long evaluateKey = key ^ 0x20eee7cc7e91L;
            long textKey = key ^ 0x7800ea359fb1L;
            int textHigh = (int) (textKey >>> 48);
            int textMid = (int) (textKey << 16 >>> 32);
            int textLow = (int) (textKey << 48 >>> 48);
            long releaseDateKey = key ^ 0x238a2da1290L;
            long valueKey = key ^ 0x6415bafbd02cL;
            long detailKey = key ^ 0x4614c164b0b3L;
            long primaryCheckKey = key ^ 0x679ad8d003f0L;
            long secondaryCheckKey = key ^ 0x29c6e315a22bL;
            long extraCheckKey = key ^ 0x3ec2459368b0L;
            // Tested only for null in the branches below; the paths traced in these comments
            // assume key > 0 and a non-null array.
            String[] flags = O.j();
            // Filled only on the AB path; the other path builds one string instead.
            ArrayList lines = new ArrayList<>();
            String[] guard = flags;
            j target;
            checkable: {
                plain: {
                    com.intellij.j.r.j.Q caught;
                    try {
                        target = info;
                        if (guard == null) {
                            break checkable;
                        }
                        // Non-AB values with a non-null array take the plain path that starts with
                        // the builder below; AB values, and any value when the array is null, jump
                        // to the query path after the plain block.
                        if (!(target instanceof AB)) {
                            break plain;
                        }
                    } catch (com.intellij.j.r.j.Q error) {
                        try {
                            throw a(error);
                        } catch (com.intellij.j.r.j.Q nested) {
                            caught = nested;
                            throw a(caught);
                        }
                    }
                    try {
                        target = info;
                        break checkable;
                    } catch (com.intellij.j.r.j.Q error) {
                        caught = error;
                    }
                    throw a(caught);
                }
                // Plain path: collects notices about info's date and extra checks, then the detail
                // text, into one string.
                StringBuilder builder = new StringBuilder();
                Object[] releaseDateArgs = xj.a(releaseDateKey);
                Method releaseDateMethod = xj.d(7510268311408552208L, key);
                Date releaseDate;
                try {
                    // Read once and reused for the notice text and for the checks that follow.
                    releaseDate = (Date) releaseDateMethod.invoke(info, releaseDateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                j detailSource;
                Object[] detailArgs;
                callDetail: {
                    prepareDetail: {
                        dateDone: {
                            com.intellij.j.r.j.Q caught;
                            com.intellij.j.r.j.Q rethrown;
                            extraFailed: {
                                com.intellij.j.r.j.Q pending;
                                checkFailed: {
                                    afterDate: {
                                        int bundledFlag;
                                        bundledChecked: {
                                            com.intellij.j.r.j.Q held;
                                            try {
                                                // A non-positive key or no date skips every date
                                                // notice and goes to the extra check near the end of
                                                // the plain path.
                                                if (key <= 0L || releaseDate == null) {
                                                    break afterDate;
                                                }
                                                // With a non-null array the flag is inverted below,
                                                // so bundledState ends as 1 when info is not an oD
                                                // and as 0 when it is.
                                                bundledFlag = info instanceof oD ? 1 : 0;
                                                if (guard == null) {
                                                    break bundledChecked;
                                                }
                                            } catch (com.intellij.j.r.j.Q error) {
                                                try {
                                                    throw a(error);
                                                } catch (com.intellij.j.r.j.Q nested) {
                                                    held = nested;
                                                    throw a(held);
                                                }
                                            }
                                            try {
                                                // Inverts the flag; for example info that is not an
                                                // oD gives 0, which becomes 1.
                                                bundledFlag = bundledFlag == 0 ? 1 : 0;
                                                break bundledChecked;
                                            } catch (com.intellij.j.r.j.Q error) {
                                                held = error;
                                            }
                                            throw a(held);
                                        }
                                        int bundledState = bundledFlag;
                                        char highChar = (char) textHigh;
                                        char lowChar = (char) textLow;
                                        // Pattern for the date text; its one argument is the
                                        // formatted date produced by the static method below.
                                        String pattern = a(1265480850 - (char) -2952, -1265480850 - -(char) -4530, (int) key);
                                        Object[] formatArgs = new Object[1];
                                        Object[] dateArgs = xj.a(releaseDate);
                                        Method dateMethod = xj.d(7620945021421617285L, key);
                                        String formattedDate;
                                        try {
                                            // Formats releaseDate through a static method invoked
                                            // reflectively; the string becomes the argument of the
                                            // pattern above.
                                            formattedDate = (String) dateMethod.invoke(null, dateArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        formatArgs[0] = formattedDate;
                                        Object[] textArgs = xj.a(highChar, textMid, lowChar, pattern, formatArgs);
                                        Method textMethod = xj.d(7774403836686463808L, key);
                                        String dateText;
                                        try {
                                            dateText = (String) textMethod.invoke(null, textArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        String[] guardCopy;
                                        dateAppended: {
                                            textAppended: {
                                                int checkResult;
                                                flagsChecked: {
                                                    com.intellij.j.r.j.Q held;
                                                    com.intellij.j.r.j.Q stored;
                                                    secondaryFailed: {
                                                        com.intellij.j.r.j.Q kept;
                                                        secondaryPending: {
                                                            String[] guardState;
                                                            secondaryCheck: {
                                                                secondaryEvaluated: {
                                                                    com.intellij.j.r.j.Q saved;
                                                                    primaryRejected: {
                                                                        com.intellij.j.r.j.Q deferred;
                                                                        com.intellij.j.r.j.Q raised;
                                                                        primaryFailed: {
                                                                            try {
                                                                                Object[] checkArgs = xj.a(primaryCheckKey);
                                                                                Method checkMethod = xj.d(7511883514051209979L, key);
                                                                                try {
                                                                                    // First check on info; true selects the first
                                                                                    // notice, false falls through to the second check.
                                                                                    checkResult = ((Boolean) checkMethod.invoke(info,
                                                                                            checkArgs)).booleanValue() ? 1 : 0;
                                                                                } catch (InvocationTargetException e) {
                                                                                    throw e.getTargetException();
                                                                                }
                                                                                guardState = guard;
                                                                                // With key >= 0 and a non-null array, a false result
                                                                                // jumps to the second check at primaryRejected.
                                                                                if (key < 0L) {
                                                                                    break secondaryCheck;
                                                                                }
                                                                                if (guardState == null) {
                                                                                    break secondaryEvaluated;
                                                                                }
                                                                                if (checkResult == 0) {
                                                                                    break primaryRejected;
                                                                                }
                                                                            } catch (com.intellij.j.r.j.Q error) {
                                                                                try {
                                                                                    throw a(error);
                                                                                } catch (com.intellij.j.r.j.Q nested) {
                                                                                    deferred = nested;
                                                                                    break primaryFailed;
                                                                                }
                                                                            }
                                                                            String checkText;
                                                                            primaryText: {
                                                                                int selector;
                                                                                primaryFallback: {
                                                                                    primaryDefault: {
                                                                                        try {
                                                                                            try {
                                                                                                // bundledState chooses between a notice that embeds
                                                                                                // the date text (1) and one without arguments (0).
                                                                                                selector = bundledState;
                                                                                                if (key <= 0L) {
                                                                                                break primaryFallback;
                                                                                                }
                                                                                                if (selector == 0) {
                                                                                                break primaryDefault;
                                                                                                }
                                                                                            } catch (com.intellij.j.r.j.Q error) {
                                                                                                deferred = error;
                                                                                                break primaryFailed;
                                                                                            }
                                                                                            // Notice that embeds dateText, used when info is not
                                                                                            // an oD.
                                                                                            Object[] checkArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                                                                                    a(1265480850 - (char) -2955,
                                                                                                    1265480850 - (char) -4989, (int) key),
                                                                                                    new Object[]{dateText});
                                                                                            Method checkMethod = xj.d(7774403836686463808L, key);
                                                                                            try {
                                                                                                checkText = (String) checkMethod.invoke(null, checkArgs);
                                                                                                break primaryText;
                                                                                            } catch (InvocationTargetException e) {
                                                                                                throw e.getTargetException();
                                                                                            }
                                                                                        } catch (com.intellij.j.r.j.Q error) {
                                                                                            raised = error;
                                                                                            throw a(raised);
                                                                                        }
                                                                                    }
                                                                                    // No date in this notice: selector takes the high
                                                                                    // key part, so the call below receives the same char
                                                                                    // as the dated call.
                                                                                    selector = (char) textHigh;
                                                                                }
                                                                                // Argument-free notice, used when info is an oD.
                                                                                Object[] checkArgs = xj.a((char) selector, textMid, (char) textLow,
                                                                                        a(1265480850 - (char) -2954,
                                                                                        -1265480850 - -(char) -1841, (int) key),
                                                                                        new Object[0]);
                                                                                Method checkMethod = xj.d(7774403836686463808L, key);
                                                                                try {
                                                                                    checkText = (String) checkMethod.invoke(null, checkArgs);
                                                                                } catch (InvocationTargetException e) {
                                                                                    throw e.getTargetException();
                                                                                }
                                                                            }
                                                                            try {
                                                                                // With key >= 0 and a non-null array control leaves
                                                                                // through textAppended, so the bare date text under
                                                                                // flagsChecked is not added as well.
                                                                                builder.append(checkText);
                                                                                guardCopy = guard;
                                                                                if (key >= 0L) {
                                                                                    if (guardCopy == null) {
                                                                                        break primaryRejected;
                                                                                    }
                                                                                    break textAppended;
                                                                                }
                                                                                break dateAppended;
                                                                            } catch (com.intellij.j.r.j.Q error) {
                                                                                saved = error;
                                                                                throw a(saved);
                                                                            }
                                                                        }
                                                                        try {
                                                                            // A Q caught in the first check is rethrown
                                                                            // unchanged through a(Throwable).
                                                                            throw a(deferred);
                                                                        } catch (com.intellij.j.r.j.Q error) {
                                                                            raised = error;
                                                                        }
                                                                        throw a(raised);
                                                                    }
                                                                    try {
                                                                        Object[] checkArgs = xj.a(secondaryCheckKey);
                                                                        Method checkMethod = xj.d(7511937104221135220L, key);
                                                                        try {
                                                                            // Second check, evaluated only after the first check
                                                                            // returned false.
                                                                            checkResult = ((Boolean) checkMethod.invoke(info,
                                                                                    checkArgs)).booleanValue() ? 1 : 0;
                                                                            break secondaryEvaluated;
                                                                        } catch (InvocationTargetException e) {
                                                                            throw e.getTargetException();
                                                                        }
                                                                    } catch (com.intellij.j.r.j.Q error) {
                                                                        saved = error;
                                                                    }
                                                                    throw a(saved);
                                                                }
                                                                try {
                                                                    // A non-positive key goes to flagsChecked with this
                                                                    // result, where a true value appends the bare date
                                                                    // text.
                                                                    if (key <= 0L) {
                                                                        break flagsChecked;
                                                                    }
                                                                    guardState = guard;
                                                                } catch (com.intellij.j.r.j.Q error) {
                                                                    kept = error;
                                                                    break secondaryPending;
                                                                }
                                                            }
                                                            com.intellij.j.r.j.Q saved;
                                                            secondaryRejected: {
                                                                try {
                                                                    if (guardState == null) {
                                                                        break flagsChecked;
                                                                    }
                                                                    // False second result: skip the notice and fall to
                                                                    // the bundled test below.
                                                                    if (checkResult == 0) {
                                                                        break secondaryRejected;
                                                                    }
                                                                } catch (com.intellij.j.r.j.Q error) {
                                                                    kept = error;
                                                                    break secondaryPending;
                                                                }
                                                                String checkText;
                                                                secondaryText: {
                                                                    int selector;
                                                                    secondaryFallback: {
                                                                        secondaryDefault: {
                                                                            try {
                                                                                try {
                                                                                    selector = bundledState;
                                                                                    if (key < 0L) {
                                                                                        break secondaryFallback;
                                                                                    }
                                                                                    if (selector == 0) {
                                                                                        break secondaryDefault;
                                                                                    }
                                                                                } catch (com.intellij.j.r.j.Q error) {
                                                                                    held = error;
                                                                                    break secondaryFailed;
                                                                                }
                                                                                // Dated second notice, chosen when info is not an
                                                                                // oD.
                                                                                Object[] checkArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                                                                        a(1265480850 - (char) -2957,
                                                                                        1265480850 - (char) -13550, (int) key),
                                                                                        new Object[]{dateText});
                                                                                Method checkMethod = xj.d(7774403836686463808L, key);
                                                                                try {
                                                                                    checkText = (String) checkMethod.invoke(null, checkArgs);
                                                                                    break secondaryText;
                                                                                } catch (InvocationTargetException e) {
                                                                                    throw e.getTargetException();
                                                                                }
                                                                            } catch (com.intellij.j.r.j.Q error) {
                                                                                stored = error;
                                                                                throw a(stored);
                                                                            }
                                                                        }
                                                                        selector = (char) textHigh;
                                                                    }
                                                                    // Argument-free second notice, chosen when info is
                                                                    // an oD.
                                                                    Object[] checkArgs = xj.a((char) selector, textMid, (char) textLow,
                                                                            a(1265480850 - (char) -2956,
                                                                            1265480850 - (char) -16351, (int) key),
                                                                            new Object[0]);
                                                                    Method checkMethod = xj.d(7774403836686463808L, key);
                                                                    try {
                                                                        checkText = (String) checkMethod.invoke(null, checkArgs);
                                                                    } catch (InvocationTargetException e) {
                                                                        throw e.getTargetException();
                                                                    }
                                                                }
                                                                try {
                                                                    // As on the first branch, key > 0 with a non-null
                                                                    // array leaves through textAppended.
                                                                    builder.append(checkText);
                                                                    guardCopy = guard;
                                                                    if (key <= 0L) {
                                                                        break dateAppended;
                                                                    }
                                                                    if (guardCopy != null) {
                                                                        break textAppended;
                                                                    }
                                                                } catch (com.intellij.j.r.j.Q error) {
                                                                    saved = error;
                                                                    throw a(saved);
                                                                }
                                                            }
                                                            try {
                                                                // Neither check held: bundledState is reused so the
                                                                // bare date text is appended only when info is not
                                                                // an oD.
                                                                checkResult = bundledState;
                                                                break flagsChecked;
                                                            } catch (com.intellij.j.r.j.Q error) {
                                                                saved = error;
                                                            }
                                                            throw a(saved);
                                                        }
                                                        try {
                                                            throw a(kept);
                                                        } catch (com.intellij.j.r.j.Q error) {
                                                            held = error;
                                                        }
                                                    }
                                                    try {
                                                        throw a(held);
                                                    } catch (com.intellij.j.r.j.Q error) {
                                                        stored = error;
                                                    }
                                                    throw a(stored);
                                                }
                                                try {
                                                    // Appends dateText alone; for example both checks
                                                    // false and info not an oD give bundledState 1, so
                                                    // the date text is appended.
                                                    if (checkResult != 0) {
                                                        builder.append(dateText);
                                                    }
                                                } catch (com.intellij.j.r.j.Q error) {
                                                    throw a(error);
                                                }
                                            }
                                            try {
                                                // After any date notice, key >= 0 and a non-null
                                                // array lead to dateDone, so the extra check below
                                                // runs when the date notices were skipped.
                                                if (key < 0L) {
                                                    break afterDate;
                                                }
                                                guardCopy = guard;
                                            } catch (com.intellij.j.r.j.Q error) {
                                                pending = error;
                                                break checkFailed;
                                            }
                                        }
                                        try {
                                            if (guardCopy != null) {
                                                break dateDone;
                                            }
                                        } catch (com.intellij.j.r.j.Q error) {
                                            pending = error;
                                            break checkFailed;
                                        }
                                    }
                                    try {
                                        try {
                                            // No-date path: with key >= 0 and a non-null array an
                                            // extra check on info decides whether one more notice
                                            // is appended.
                                            detailSource = info;
                                            detailArgs = guard;
                                            if (key < 0L) {
                                                break callDetail;
                                            }
                                            if (detailArgs == null) {
                                                break prepareDetail;
                                            }
                                        } catch (com.intellij.j.r.j.Q error) {
                                            pending = error;
                                            break checkFailed;
                                        }
                                        Object[] extraArgs = xj.a(extraCheckKey);
                                        Method extraMethod = xj.d(7511374282196641193L, key);
                                        j checkTarget = detailSource;
                                        boolean extraResult;
                                        try {
                                            // The reflective result is unboxed from Boolean here.
                                            extraResult = (Boolean) extraMethod.invoke(checkTarget, extraArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        // False: no extra notice, go straight to the detail text.
                                        if (!extraResult) {
                                            break dateDone;
                                        }
                                    } catch (com.intellij.j.r.j.Q error) {
                                        caught = error;
                                        break extraFailed;
                                    }
                                    try {
                                        // Extra notice without arguments, appended to builder.
                                        Object[] suffixArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                                a(1265480850 - (char) -2943, -1265480850 - -(char) -5138, (int) key),
                                                new Object[0]);
                                        Method suffixMethod = xj.d(7774403836686463808L, key);
                                        String suffix;
                                        try {
                                            suffix = (String) suffixMethod.invoke(null, suffixArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        builder.append(suffix);
                                        break dateDone;
                                    } catch (com.intellij.j.r.j.Q error) {
                                        rethrown = error;
                                        throw a(rethrown);
                                    }
                                }
                                try {
                                    // Failures caught in the extra-check blocks are rethrown
                                    // unchanged.
                                    throw a(pending);
                                } catch (com.intellij.j.r.j.Q error) {
                                    caught = error;
                                }
                            }
                            try {
                                throw a(caught);
                            } catch (com.intellij.j.r.j.Q error) {
                                rethrown = error;
                            }
                            throw a(rethrown);
                        }
                        // Normal exit of the notice blocks: the detail is read from info with
                        // arguments built from detailKey.
                        detailSource = info;
                    }
                    detailArgs = xj.a(detailKey);
                }
                Method detailMethod = xj.d(7501150807692128567L, key);
                j detailOwner = detailSource;
                Object[] detailParams = detailArgs;
                String detail;
                try {
                    // Detail text from info; null and empty values both leave builder unchanged.
                    detail = (String) detailMethod.invoke(detailOwner, detailParams);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object result;
                InvocationTargetException invocationError;
                listReady: {
                    textReady: {
                        StringBuilder appended;
                        builderReady: {
                            detailHandled: {
                                com.intellij.j.r.j.Q caught;
                                com.intellij.j.r.j.Q rethrown;
                                emptyFailed: {
                                    com.intellij.j.r.j.Q pending;
                                    lengthFailed: {
                                        com.intellij.j.r.j.Q held;
                                        nullFailed: {
                                            try {
                                                result = detail;
                                                // With a null array the detail value itself is
                                                // passed on to the list method.
                                                if (guard == null) {
                                                    break textReady;
                                                }
                                                // Null detail: the builder text alone is passed on.
                                                if (result == null) {
                                                    break detailHandled;
                                                }
                                            } catch (com.intellij.j.r.j.Q error) {
                                                try {
                                                    throw a(error);
                                                } catch (com.intellij.j.r.j.Q nested) {
                                                    held = nested;
                                                    break nullFailed;
                                                }
                                            }
                                            try {
                                                try {
                                                    result = detail;
                                                    if (guard == null) {
                                                        break textReady;
                                                    }
                                                } catch (com.intellij.j.r.j.Q error) {
                                                    held = error;
                                                    break nullFailed;
                                                }
                                                // Empty detail: handled like null.
                                                if (((String) result).isEmpty()) {
                                                    break detailHandled;
                                                }
                                            } catch (com.intellij.j.r.j.Q error) {
                                                pending = error;
                                                break lengthFailed;
                                            }
                                            boolean empty;
                                            try {
                                                try {
                                                    // isEmpty is inverted when the array is non-null, so
                                                    // filled is true when notices were already appended.
                                                    empty = builder.isEmpty();
                                                    if (guard != null) {
                                                        empty = !empty;
                                                    }
                                                } catch (com.intellij.j.r.j.Q error) {
                                                    caught = error;
                                                    break emptyFailed;
                                                }
                                            } catch (com.intellij.j.r.j.Q error) {
                                                rethrown = error;
                                                throw a(rethrown);
                                            }
                                            boolean filled = empty;
                                            boolean separator;
                                            separatorChecked: {
                                                separatorAdded: {
                                                    com.intellij.j.r.j.Q stored;
                                                    try {
                                                        separator = filled;
                                                        // A separator goes between existing notices and the
                                                        // detail; when nothing was appended yet the detail
                                                        // starts the text directly.
                                                        if (key < 0L || guard == null) {
                                                            break separatorChecked;
                                                        }
                                                        if (!separator) {
                                                            break separatorAdded;
                                                        }
                                                    } catch (com.intellij.j.r.j.Q error) {
                                                        try {
                                                            throw a(error);
                                                        } catch (com.intellij.j.r.j.Q nested) {
                                                            stored = nested;
                                                            throw a(stored);
                                                        }
                                                    }
                                                    try {
                                                        // Separator string taken from the table.
                                                        builder.append(a(1265480850 - (char) -2942,
                                                                -1265349780 + -(char) -5718, (int) key));
                                                        break separatorAdded;
                                                    } catch (com.intellij.j.r.j.Q error) {
                                                        stored = error;
                                                    }
                                                    throw a(stored);
                                                }
                                                try {
                                                    if (key >= 0L) {
                                                        // Appends the detail after the optional separator.
                                                        appended = builder.append(detail);
                                                        if (guard == null) {
                                                            break builderReady;
                                                        }
                                                    }
                                                    separator = filled;
                                                } catch (com.intellij.j.r.j.Q error) {
                                                    throw a(error);
                                                }
                                            }
                                            com.intellij.j.r.j.Q stored;
                                            com.intellij.j.r.j.Q kept;
                                            suffixFailed: {
                                                try {
                                                    // With key > 0 and a non-null array both outcomes
                                                    // below end at detailHandled, so the whole builder
                                                    // text is passed on.
                                                    if (!separator) {
                                                        break detailHandled;
                                                    }
                                                    result = detail;
                                                    if (key <= 0L) {
                                                        break listReady;
                                                    }
                                                    if (guard == null) {
                                                        break textReady;
                                                    }
                                                } catch (com.intellij.j.r.j.Q error) {
                                                    try {
                                                        throw a(error);
                                                    } catch (com.intellij.j.r.j.Q nested) {
                                                        stored = nested;
                                                        break suffixFailed;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        if (((String) result).endsWith("")) {
                                                            break detailHandled;
                                                        }
                                                    } catch (com.intellij.j.r.j.Q error) {
                                                        stored = error;
                                                        break suffixFailed;
                                                    }
                                                    builder.append("");
                                                    break detailHandled;
                                                } catch (com.intellij.j.r.j.Q error) {
                                                    kept = error;
                                                    throw a(kept);
                                                }
                                            }
                                            try {
                                                // Rethrows the caught Q unchanged.
                                                throw a(stored);
                                            } catch (com.intellij.j.r.j.Q error) {
                                                kept = error;
                                            }
                                            throw a(kept);
                                        }
                                        try {
                                            throw a(held);
                                        } catch (com.intellij.j.r.j.Q error) {
                                            pending = error;
                                        }
                                    }
                                    try {
                                        throw a(pending);
                                    } catch (com.intellij.j.r.j.Q error) {
                                        caught = error;
                                    }
                                }
                                try {
                                    throw a(caught);
                                } catch (com.intellij.j.r.j.Q error) {
                                    rethrown = error;
                                }
                                throw a(rethrown);
                            }
                            // Every normal route through the detail checks ends with the whole
                            // builder as the text.
                            appended = builder;
                        }
                        result = appended.toString();
                    }
                    // The composed string is the single argument of a static method whose result
                    // is returned as the list.
                    Object[] listArgs = xj.a(result);
                    Method listMethod = xj.d(7559709244065633133L, key);
                    try {
                        result = listMethod.invoke(null, listArgs);
                    } catch (InvocationTargetException e) {
                        invocationError = e;
                        // Reports the invoked method's own failure rather than the reflective
                        // wrapper.
                        throw invocationError.getTargetException();
                    }
                }
                try {
                    // Never runs; the throw only gives this try a checked
                    // InvocationTargetException so the catch clause below is legal Java.
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    return (List) result;
                } catch (InvocationTargetException e) {
                    invocationError = e;
                }
                throw invocationError.getTargetException();
            }
            // Query path: info is cast to AB; with a non-null array only AB values arrive here.
            AB subject = (AB) target;
            Object[] queryArgs = xj.a(queryKey);
            Method queryMethod = xj.d(7765140035038723479L, key);
            AY query;
            try {
                // The query object comes from the AB value and answers both requests below.
                query = (AY) queryMethod.invoke(subject, queryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            checkPassed: {
                com.intellij.j.r.j.Q caught;
                try {
                    Boolean expected = Boolean.TRUE;
                    Object[] nameArgs = xj.a((char) nameHigh, nameMid, (char) nameLow);
                    Method nameMethod = xj.d(7776779869163260443L, key);
                    String name;
                    try {
                        // Name from the event, put into the request together with a date read from
                        // the AB value.
                        name = (String) nameMethod.invoke(event, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] dateArgs = xj.a(checkDateKey);
                    Method dateMethod = xj.d(7522491542267708978L, key);
                    Date checkDate;
                    try {
                        checkDate = (Date) dateMethod.invoke(subject, dateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Request object built from the name, a key and the date; the second argument
                    // is the key for the evaluation call.
                    Object[] requestArgs = xj.a(new com.intellij.ide.j.Q.G(name, requestKey, checkDate), evaluateKey);
                    Method requestMethod = xj.d(7765249422391332303L, key);
                    Object answer;
                    try {
                        answer = requestMethod.invoke(query, requestArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Only Boolean.TRUE counts; null or any other answer skips the first line.
                    boolean accepted = expected.equals(answer);
                    if (guard == null || !accepted) {
                        break checkPassed;
                    }
                } catch (com.intellij.j.r.j.Q error) {
                    try {
                        throw a(error);
                    } catch (com.intellij.j.r.j.Q nested) {
                        caught = nested;
                        throw a(caught);
                    }
                }
                try {
                    // First line, added only after a true answer, has no format arguments.
                    Object[] textArgs = xj.a((char) textHigh, textMid, (char) textLow,
                            a(1265480850 - (char) -2951, -1265349780 + -(char) -4788, (int) key), new Object[0]);
                    Method textMethod = xj.d(7774403836686463808L, key);
                    Object text;
                    try {
                        text = textMethod.invoke(null, textArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] addArgs = xj.a(text);
                    // The add call is invoked on lines; its Boolean result is unboxed and
                    // discarded.
                    Method addMethod = xj.d(7768590250770601715L, key);
                    try {
                        ((Boolean) addMethod.invoke(lines, addArgs)).booleanValue();
                        break checkPassed;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (com.intellij.j.r.j.Q error) {
                    caught = error;
                }
                throw a(caught);
            }
            Object[] releaseArgs = xj.a(releaseDateKey);
            Method releaseMethod = xj.d(7510268311408552208L, key);
            Date fetchedDate;
            try {
                // Info's date is read again for this path, for the date line below.
                fetchedDate = (Date) releaseMethod.invoke(info, releaseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date releaseDate = fetchedDate;
            Object[] nameArgs = xj.a((char) nameHigh, nameMid, (char) nameLow);
            Method nameMethod = xj.d(7776779869163260443L, key);
            String name;
            try {
                name = (String) nameMethod.invoke(event, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Second request, built from the event name, answers with a Date or null.
            Object[] valueArgs = xj.a(new AQ(valueKey, name), evaluateKey);
            Method valueMethod = xj.d(7765249422391332303L, key);
            Object value;
            try {
                value = valueMethod.invoke(query, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date resolvedDate = (Date) value;
            Object outcome;
            InvocationTargetException invocationError;
            detailLoaded: {
                dateHandled: {
                    try {
                        outcome = resolvedDate;
                        // With key >= 0 and a non-null array, a null resolved date skips the date
                        // line; otherwise outcome switches to info's date for the next test.
                        if (key >= 0L && guard != null) {
                            if (outcome == null) {
                                break dateHandled;
                            }
                            outcome = releaseDate;
                        }
                    } catch (com.intellij.j.r.j.Q error) {
                        throw a(error);
                    }
                    String dateText;
                    textChosen: {
                        expired: {
                            com.intellij.j.r.j.Q caught;
                            try {
                                if (key <= 0L) {
                                    break detailLoaded;
                                }
                                // No date on info: the date line is skipped as well.
                                if (outcome == null) {
                                    break dateHandled;
                                }
                                // Current time, compared with the resolved date through a method
                                // invoked on now that returns a Boolean.
                                Date now = new Date();
                                Object[] compareArgs = xj.a(resolvedDate);
                                Method compareMethod = xj.d(7714717027835929814L, key);
                                boolean compared;
                                try {
                                    compared = (Boolean) compareMethod.invoke(now, compareArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // false selects the line built from the resolved date, true the
                                // line built from info's date.
                                if (!compared) {
                                    break expired;
                                }
                            } catch (com.intellij.j.r.j.Q error) {
                                try {
                                    throw a(error);
                                } catch (com.intellij.j.r.j.Q nested) {
                                    caught = nested;
                                    throw a(caught);
                                }
                            }
                            try {
                                // Info's date, rendered by NlsMessages.formatDateLong, is the
                                // single argument of this line.
                                Object[] textArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                        a(1265480850 - (char) -2950, 1265480850 - (char) -7731, (int) key),
                                        new Object[]{NlsMessages.formatDateLong(releaseDate)});
                                Method textMethod = xj.d(7774403836686463808L, key);
                                try {
                                    dateText = (String) textMethod.invoke(null, textArgs);
                                    break textChosen;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (com.intellij.j.r.j.Q error) {
                                caught = error;
                            }
                            throw a(caught);
                        }
                        Object[] textArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                a(1265480850 - (char) -2953, 1265480850 - (char) -3438, (int) key),
                                new Object[]{NlsMessages.formatDateLong(resolvedDate)});
                        Method textMethod = xj.d(7774403836686463808L, key);
                        try {
                            dateText = (String) textMethod.invoke(null, textArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // Whichever date line was chosen is added to lines.
                    Object[] addArgs = xj.a(dateText);
                    Method addMethod = xj.d(7768590250770601715L, key);
                    try {
                        addMethod.invoke(lines, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] detailArgs = xj.a(detailKey);
                Method detailMethod = xj.d(7501150807692128567L, key);
                try {
                    // Detail text from info, read for both date outcomes and also when the date
                    // line was skipped.
                    outcome = detailMethod.invoke(info, detailArgs);
                } catch (InvocationTargetException e) {
                    invocationError = e;
                    throw invocationError.getTargetException();
                }
            }
            String detail;
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                // The Object from the detail call is cast to String.
                detail = (String) outcome;
            } catch (InvocationTargetException e) {
                invocationError = e;
                throw invocationError.getTargetException();
            }
            Object result;
            InvocationTargetException resultError;
            resultReady: {
                detailAdded: {
                    String line;
                    lineReady: {
                        String text;
                        needsSuffix: {
                            com.intellij.j.r.j.Q caught;
                            com.intellij.j.r.j.Q rethrown;
                            suffixFailed: {
                                try {
                                    result = detail;
                                    if (key <= 0L) {
                                        break resultReady;
                                    }
                                    // StringUtil.isEmpty treats null and empty alike, so either
                                    // adds no detail line.
                                    if (StringUtil.isEmpty((String) result)) {
                                        break detailAdded;
                                    }
                                    text = detail;
                                    if (guard == null) {
                                        break needsSuffix;
                                    }
                                } catch (com.intellij.j.r.j.Q error) {
                                    try {
                                        throw a(error);
                                    } catch (com.intellij.j.r.j.Q nested) {
                                        caught = nested;
                                        break suffixFailed;
                                    }
                                }
                                try {
                                    try {
                                        if (text.endsWith("")) {
                                            line = detail;
                                            break lineReady;
                                        }
                                        text = detail;
                                        break needsSuffix;
                                    } catch (com.intellij.j.r.j.Q error) {
                                        caught = error;
                                    }
                                } catch (com.intellij.j.r.j.Q error) {
                                    rethrown = error;
                                    throw a(rethrown);
                                }
                            }
                            try {
                                throw a(caught);
                            } catch (com.intellij.j.r.j.Q error) {
                                rethrown = error;
                            }
                            throw a(rethrown);
                        }
                        line = text + "";
                    }
                    // Adds the detail as the last line.
                    Object[] addArgs = xj.a(line);
                    Method addMethod = xj.d(7768590250770601715L, key);
                    try {
                        addMethod.invoke(lines, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] listArgs = xj.a(lines);
                // lines is the single argument of a static method whose result is returned; for
                // example a true answer, both dates present and a non-empty detail give three
                // entries: the first line, the date line and the detail.
                Method listMethod = xj.d(7515216853566760072L, key);
                try {
                    result = listMethod.invoke(null, listArgs);
                } catch (InvocationTargetException e) {
                    resultError = e;
                    throw resultError.getTargetException();
                }
            }
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                return (List) result;
            } catch (InvocationTargetException e) {
                resultError = e;
            }
            throw resultError.getTargetException();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Resolves a URL, shows a two-button notice dialog on the event thread, logs that it was
     * shown, opens the URL when the dialog ends with exit code 1, and returns a value read through
     * a static accessor.
     */
    @Override
    public com.intellij.ide.j.e j(com.intellij.ide.j.H event, boolean primary, long key, boolean secondary) {
        try {
            long contextKey = key ^ 0x6682a1c1e053L;
            int contextHigh = (int) (contextKey >>> 48);
            int contextMid = (int) (contextKey << 16 >>> 32);
            int contextLow = (int) (contextKey << 48 >>> 48);
            long urlKey = key ^ 0x3ac5d477ecf4L;
            int urlHigh = (int) (urlKey >>> 48);
            int urlMid = (int) (urlKey << 16 >>> 32);
            int urlLow = (int) (urlKey << 48 >>> 48);
            long defaultKey = key ^ 0x600d25c4ef0eL;
            int defaultHigh = (int) (defaultKey >>> 48);
            int defaultMid = (int) (defaultKey << 16 >>> 32);
            int defaultLow = (int) (defaultKey << 48 >>> 48);
            // One-element array so the lambda, which can capture only effectively final locals,
            // can hand the exit code back; -1 stays when the dialog never ran or failed.
            int[] exitCode = {-1};
            String url;
            resolved: {
                try {
                    // primary: URL from the handler, built with a value taken from the event;
                    // otherwise the handler's default URL.
                    if (primary) {
                        // Handler read from this instance through an accessor from xj.c.
                        Object handler = xj.c(5874146400373882584L, key).get(this);
                        Object[] contextArgs = xj.a((char) contextHigh, contextMid, (char) contextLow);
                        Method contextMethod = xj.d(6028884480087470685L, key);
                        Object contextValue;
                        try {
                            contextValue = contextMethod.invoke(event, contextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] urlArgs = xj.a(contextValue, (char) urlHigh, urlMid, (char) urlLow);
                        Method urlMethod = xj.d(5874341486894329607L, key);
                        try {
                            url = (String) urlMethod.invoke(handler, urlArgs);
                            break resolved;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (Throwable error) {
                    // Rethrown unchanged through a(Throwable).
                    throw a(error);
                }
                Object handler = xj.c(5874146400373882584L, key).get(this);
                Object[] defaultArgs = xj.a((char) defaultHigh, defaultMid, (char) defaultLow);
                Method defaultMethod = xj.d(5874293577538740905L, key);
                try {
                    url = (String) defaultMethod.invoke(handler, defaultArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String targetUrl = url;
            try {
                EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                    try {
                        // Keys inside the lambda come from this fixed seed, independent of the key
                        // parameter.
                        long seed = 37314217587823L;
                        long nameKey = seed ^ 0x884e829d70eL;
                        long textKey = seed ^ 0x67deba09c1bfL;
                        int textHigh = (int) (textKey >>> 48);
                        int textMid = (int) (textKey << 16 >>> 32);
                        int textLow = (int) (textKey << 48 >>> 48);
                        long dialogKey = seed ^ 0x5326cdd6110dL;
                        String[] flags = O.j();
                        // Product name from a static method given the event, primary and a key.
                        Object[] nameArgs = xj.a(event, primary, nameKey);
                        Method nameMethod = xj.d(4020655243008739994L, seed);
                        String productName;
                        String[] guard;
                        try {
                            productName = (String) nameMethod.invoke(null, nameArgs);
                            guard = flags;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        String title;
                        titleReady: {
                            boolean choice;
                            secondaryChoice: {
                                useSecondary: {
                                    com.intellij.j.r.j.Q caught;
                                    com.intellij.j.r.j.Q rethrown;
                                    titleFailed: {
                                        try {
                                            choice = primary;
                                            // With a non-null array the title pattern is chosen by
                                            // both flags, four patterns in all: primary selects
                                            // this pair and secondary picks within it.
                                            if (guard == null) {
                                                break secondaryChoice;
                                            }
                                            if (!choice) {
                                                break useSecondary;
                                            }
                                        } catch (com.intellij.j.r.j.Q error) {
                                            try {
                                                throw a(error);
                                            } catch (com.intellij.j.r.j.Q nested) {
                                                caught = nested;
                                                break titleFailed;
                                            }
                                        }
                                        String pattern;
                                        patternChosen: {
                                            notSecondary: {
                                                try {
                                                    try {
                                                        if (!secondary) {
                                                            break notSecondary;
                                                        }
                                                    } catch (com.intellij.j.r.j.Q error) {
                                                        caught = error;
                                                        break titleFailed;
                                                    }
                                                    pattern = a(458220720 + (char) -18087, -458220720 + -(char) -24872,
                                                            (int) seed);
                                                    break patternChosen;
                                                } catch (com.intellij.j.r.j.Q error) {
                                                    rethrown = error;
                                                    throw a(rethrown);
                                                }
                                            }
                                            pattern = a(458220720 + (char) -18088, 458220720 + (char) -5235, (int) seed);
                                        }
                                        Object[] patternArgs = {productName};
                                        String chosenPattern = pattern;
                                        Object[] titleArgs = xj.a((char) textHigh, textMid, (char) textLow, chosenPattern, patternArgs);
                                        Method titleMethod = xj.d(3884958065713032526L, seed);
                                        try {
                                            title = (String) titleMethod.invoke(null, titleArgs);
                                            break titleReady;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    try {
                                        throw a(caught);
                                    } catch (com.intellij.j.r.j.Q error) {
                                        rethrown = error;
                                    }
                                    throw a(rethrown);
                                }
                                // Not primary: secondary alone chooses within the second pair of
                                // patterns.
                                choice = secondary;
                            }
                            String pattern;
                            fallbackPattern: {
                                try {
                                    if (choice) {
                                        pattern = a(458220720 + (char) -18041, 458220720 + (char) -12997, (int) seed);
                                        break fallbackPattern;
                                    }
                                } catch (com.intellij.j.r.j.Q error) {
                                    throw a(error);
                                }
                                pattern = a(458220720 + (char) -18042, -458220720 + -(char) -23074, (int) seed);
                            }
                            Object[] patternArgs = {productName};
                            String chosenPattern = pattern;
                            Object[] titleArgs = xj.a((char) textHigh, textMid, (char) textLow, chosenPattern, patternArgs);
                            Method titleMethod = xj.d(3884958065713032526L, seed);
                            try {
                                title = (String) titleMethod.invoke(null, titleArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        String dialogTitle = title;
                        String message;
                        messageReady: {
                            // The message pattern depends only on secondary; both patterns take
                            // the product name.
                            if (secondary) {
                                Object[] messageArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                        a(458220720 + (char) -18034, 458220720 + (char) -3664, (int) seed),
                                        new Object[]{productName});
                                Method messageMethod = xj.d(3884958065713032526L, seed);
                                String text;
                                try {
                                    text = (String) messageMethod.invoke(null, messageArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                message = text;
                                if (guard != null) {
                                    break messageReady;
                                }
                            }
                            Object[] messageArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                    a(458220720 + (char) -18035, 458220720 + (char) -17968, (int) seed), new Object[]{productName});
                            Method messageMethod = xj.d(3884958065713032526L, seed);
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        // Two button labels from the table; the dialog's default button is index
                        // 0.
                        String[] buttons = new String[2];
                        Object[] firstArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                a(458220720 + (char) -18036, -458220720 + -(char) -12257, (int) seed), new Object[0]);
                        Method firstMethod = xj.d(3884958065713032526L, seed);
                        String first;
                        try {
                            first = (String) firstMethod.invoke(null, firstArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        buttons[0] = first;
                        Object[] secondArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                a(458220720 + (char) -18046, 458351790 - (char) -3899, (int) seed), new Object[0]);
                        Method secondMethod = xj.d(3884958065713032526L, seed);
                        String second;
                        try {
                            second = (String) secondMethod.invoke(null, secondArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        buttons[1] = second;
                        // The dialog gets the root frame as parent, the texts, the buttons,
                        // default index 0, a key and the error icon.
                        k dialog = new k(JOptionPane.getRootFrame(), message, dialogTitle, buttons, 0, dialogKey, Messages.getErrorIcon());
                        ((EventId2) xj.c(4020792816517808534L, seed).get(null)).log(primary, secondary);
                        // The dialog is shown through a reflective call with arguments from the
                        // no-argument xj.d(); its exit code is read only after that call returns.
                        Object[] showArgs = xj.d();
                        Method showMethod = xj.d(4020860023609719474L, seed);
                        try {
                            showMethod.invoke(dialog, showArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Stored for the enclosing method, which reads it after
                        // invokeAndWaitIfNeeded returns; any failure in the lambda is dropped by
                        // the surrounding catch and leaves -1 here.
                        exitCode[0] = dialog.getExitCode();
                    } catch (Throwable thrown) {
                        throw rethrow$(thrown);
                    }
                });
            } catch (Throwable ignored) {}
            // Only exit code 1 with a positive key opens the browser; -1 from a failed dialog
            // never does.
            int code = exitCode[0];
            try {
                if (key > 0L && code == 1) {
                    BrowserUtil.browse(targetUrl);
                }
            } catch (Throwable error) {
                throw a(error);
            }
            // The return value is read through an accessor with a null receiver and is the same
            // for every outcome of the dialog.
            return (com.intellij.ide.j.e) xj.c(5873669079341310369L, key).get(null);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Shows a choice dialog on the event thread and returns true when it closes with answer 0; for
     * primary it has three buttons and answer 1 also opens a URL from the handler.
     */
    @Override
    public boolean j(com.intellij.ide.j.H event, boolean primary, char keyHigh, int keyMid, char keyLow, boolean secondary) {
        try {
            String[] flags = O.j();
            // Ref carries the dialog answer out of the lambda, which cannot assign the method's
            // locals.
            Ref ref = new Ref();
            String[] guard = flags;
            try {
                EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                    try {
                        long seed = 73046643457584L;
                        long nameKey = seed ^ 0x6b0473badd51L;
                        long textKey = seed ^ 0x45e219acbe0L;
                        int textHigh = (int) (textKey >>> 48);
                        int textMid = (int) (textKey << 16 >>> 32);
                        int textLow = (int) (textKey << 48 >>> 48);
                        long contextKey = seed ^ 0x50b414f68c44L;
                        int contextHigh = (int) (contextKey >>> 48);
                        int contextMid = (int) (contextKey << 16 >>> 32);
                        int contextLow = (int) (contextKey << 48 >>> 48);
                        long urlKey = seed ^ 0x75a771a40d14L;
                        int urlHigh = (int) (urlKey >>> 48);
                        int urlMid = (int) (urlKey << 16 >>> 32);
                        int urlLow = (int) (urlKey << 48 >>> 48);
                        String[] currentFlags = O.j();
                        Object[] nameArgs = xj.a(event, primary, nameKey);
                        Method nameMethod = xj.d(4436994669205389509L, seed);
                        String productName;
                        String[] currentGuard;
                        try {
                            productName = (String) nameMethod.invoke(null, nameArgs);
                            currentGuard = currentFlags;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        String title;
                        titleReady: {
                            int choice;
                            secondaryChoice: {
                                useSecondary: {
                                    com.intellij.j.r.j.Q caught;
                                    com.intellij.j.r.j.Q rethrown;
                                    titleFailed: {
                                        try {
                                            // As in the other dialog methods, primary and
                                            // secondary choose one of four title patterns when the
                                            // array is non-null.
                                            choice = primary ? 1 : 0;
                                            if (currentGuard == null) {
                                                break secondaryChoice;
                                            }
                                            if (choice == 0) {
                                                break useSecondary;
                                            }
                                        } catch (com.intellij.j.r.j.Q error) {
                                            try {
                                                throw a(error);
                                            } catch (com.intellij.j.r.j.Q nested) {
                                                caught = nested;
                                                break titleFailed;
                                            }
                                        }
                                        String pattern;
                                        patternChosen: {
                                            notSecondary: {
                                                try {
                                                    try {
                                                        if (!secondary) {
                                                            break notSecondary;
                                                        }
                                                    } catch (com.intellij.j.r.j.Q error) {
                                                        caught = error;
                                                        break titleFailed;
                                                    }
                                                    pattern = a(-2134606020 + -(char) -5402, 2134606020 + (char) -2717,
                                                            (int) seed);
                                                    break patternChosen;
                                                } catch (com.intellij.j.r.j.Q error) {
                                                    rethrown = error;
                                                    throw a(rethrown);
                                                }
                                            }
                                            pattern = a(-2134606020 + -(char) -5403, -2134606020 + -(char) -23334, (int) seed);
                                        }
                                        Object[] patternArgs = {productName};
                                        String chosenPattern = pattern;
                                        Object[] titleArgs = xj.a((char) textHigh, textMid, (char) textLow, chosenPattern, patternArgs);
                                        Method titleMethod = xj.d(4590653768018568977L, seed);
                                        try {
                                            title = (String) titleMethod.invoke(null, titleArgs);
                                            break titleReady;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    try {
                                        throw a(caught);
                                    } catch (com.intellij.j.r.j.Q error) {
                                        rethrown = error;
                                    }
                                    throw a(rethrown);
                                }
                                choice = secondary ? 1 : 0;
                            }
                            String pattern;
                            fallbackPattern: {
                                try {
                                    if (choice != 0) {
                                        pattern = a(-2134606020 + -(char) -5420, -2134606020 + -(char) -15480, (int) seed);
                                        break fallbackPattern;
                                    }
                                } catch (com.intellij.j.r.j.Q error) {
                                    throw a(error);
                                }
                                pattern = a(-2134606020 + -(char) -5421, 2134606020 + (char) -407, (int) seed);
                            }
                            Object[] patternArgs = {productName};
                            String chosenPattern = pattern;
                            Object[] titleArgs = xj.a((char) textHigh, textMid, (char) textLow, chosenPattern, patternArgs);
                            Method titleMethod = xj.d(4590653768018568977L, seed);
                            try {
                                title = (String) titleMethod.invoke(null, titleArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        String dialogTitle = title;
                        String pattern;
                        messagePattern: {
                            try {
                                // Message pattern chosen by secondary alone; both take the product
                                // name.
                                if (secondary) {
                                    pattern = a(-2134606020 + -(char) -5422, 2134606020 + (char) -20496, (int) seed);
                                    break messagePattern;
                                }
                            } catch (com.intellij.j.r.j.Q error) {
                                throw a(error);
                            }
                            pattern = a(-2134606020 + -(char) -5423, 2134606020 + (char) -25283, (int) seed);
                        }
                        Object[] patternArgs = {productName};
                        String chosenPattern = pattern;
                        Object[] messageArgs = xj.a((char) textHigh, textMid, (char) textLow, chosenPattern, patternArgs);
                        Method messageMethod = xj.d(4590653768018568977L, seed);
                        String message;
                        try {
                            message = (String) messageMethod.invoke(null, messageArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        com.intellij.j.r.j.Q caught;
                        simpleDialog: {
                            browsed: {
                                int answer;
                                answered: {
                                    com.intellij.j.r.j.Q held;
                                    com.intellij.j.r.j.Q rethrown;
                                    dialogFailed: {
                                        try {
                                            // primary selects the three-button dialog; otherwise
                                            // control goes to simpleDialog, which shows two
                                            // buttons.
                                            answer = primary ? 1 : 0;
                                            if (currentGuard == null) {
                                                break answered;
                                            }
                                            if (answer == 0) {
                                                break simpleDialog;
                                            }
                                        } catch (com.intellij.j.r.j.Q error) {
                                            try {
                                                throw a(error);
                                            } catch (com.intellij.j.r.j.Q nested) {
                                                held = nested;
                                                break dialogFailed;
                                            }
                                        }
                                        try {
                                            try {
                                                Frame rootFrame = JOptionPane.getRootFrame();
                                                String[] buttons = new String[3];
                                                Object[] firstArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                                        a(-2134606020 + -(char) -5424, 2134606020 + (char) -15641,
                                                        (int) seed), new Object[0]);
                                                Method firstMethod = xj.d(4590653768018568977L, seed);
                                                String first;
                                                try {
                                                    first = (String) firstMethod.invoke(null, firstArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                buttons[0] = first;
                                                Object[] secondArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                                        a(-2134606020 + -(char) -5425, -2134606020 + -(char) -31354,
                                                        (int) seed), new Object[0]);
                                                Method secondMethod = xj.d(4590653768018568977L, seed);
                                                String second;
                                                try {
                                                    second = (String) secondMethod.invoke(null, secondArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                buttons[1] = second;
                                                Object[] thirdArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                                        a(-2134606020 + -(char) -5426, -2134606020 + -(char) -20636,
                                                        (int) seed), new Object[0]);
                                                Method thirdMethod = xj.d(4590653768018568977L, seed);
                                                String third;
                                                try {
                                                    third = (String) thirdMethod.invoke(null, thirdArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                                buttons[2] = third;
                                                // Messages.showDialog returns the index of the
                                                // pressed button, kept in ref for both the browse
                                                // test and the caller.
                                                ref.set(Messages.showDialog(rootFrame, message, dialogTitle, buttons, 0,
                                                        Messages.getErrorIcon()));
                                                if (currentGuard == null) {
                                                    break browsed;
                                                }
                                            } catch (com.intellij.j.r.j.Q error) {
                                                held = error;
                                                break dialogFailed;
                                            }
                                            // Answer unboxed from ref for the browse test.
                                            answer = (Integer) ref.get();
                                            break answered;
                                        } catch (com.intellij.j.r.j.Q error) {
                                            rethrown = error;
                                            throw a(rethrown);
                                        }
                                    }
                                    try {
                                        throw a(held);
                                    } catch (com.intellij.j.r.j.Q error) {
                                        rethrown = error;
                                    }
                                    throw a(rethrown);
                                }
                                try {
                                    // Only the second of the three buttons, index 1, opens the
                                    // URL; any other answer returns with ref already set.
                                    if (answer != 1) {
                                        return;
                                    }
                                    // Handler and event value produce the URL the same way as in
                                    // the other dialog methods.
                                    Object handler = xj.c(4436642882083607247L, seed).get(this);
                                    Object[] contextArgs = xj.a((char) contextHigh, contextMid, (char) contextLow);
                                    Method contextMethod = xj.d(4593056205702553162L, seed);
                                    Object contextValue;
                                    try {
                                        contextValue = contextMethod.invoke(event, contextArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] urlArgs = xj.a(contextValue, (char) urlHigh, urlMid, (char) urlLow);
                                    Method urlMethod = xj.d(4436892496169349990L, seed);
                                    String url;
                                    try {
                                        url = (String) urlMethod.invoke(handler, urlArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    BrowserUtil.browse(url);
                                } catch (com.intellij.j.r.j.Q error) {
                                    throw a(error);
                                }
                            }
                            try {
                                // With a non-null array the lambda ends after the three-button
                                // branch; the two-button dialog below is only for the non-primary
                                // case.
                                if (currentGuard != null) {
                                    return;
                                }
                            } catch (com.intellij.j.r.j.Q error) {
                                caught = error;
                                throw a(caught);
                            }
                        }
                        try {
                            Frame rootFrame = JOptionPane.getRootFrame();
                            String[] buttons = new String[2];
                            Object[] firstArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                    a(-2134606020 + -(char) -5427, -2134606020 + -(char) -27705, (int) seed),
                                    new Object[0]);
                            Method firstMethod = xj.d(4590653768018568977L, seed);
                            String first;
                            try {
                                first = (String) firstMethod.invoke(null, firstArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            buttons[0] = first;
                            Object[] secondArgs = xj.a((char) textHigh, textMid, (char) textLow,
                                    a(-2134606020 + -(char) -5412, 2134606020 + (char) -1420, (int) seed), new Object[0]);
                            Method secondMethod = xj.d(4590653768018568977L, seed);
                            String second;
                            try {
                                second = (String) secondMethod.invoke(null, secondArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            buttons[1] = second;
                            // Two-button variant; its answer is stored in ref the same way.
                            ref.set(Messages.showDialog(rootFrame, message, dialogTitle, buttons, 0, Messages.getErrorIcon()));
                            return;
                        } catch (com.intellij.j.r.j.Q error) {
                            caught = error;
                        }
                        throw a(caught);
                    } catch (Throwable thrown) {
                        throw rethrow$(thrown);
                    }
                });
            } catch (Throwable ignored) {}
            try {
                // Dialog failures were dropped above; if none stored an answer, ref holds no value
                // and this read fails, which is rethrown.
                int answer = (Integer) ref.get();
                // With a non-null array the answer maps 0 to 1 and any other value to 0, so answer
                // 0 returns true and answers 1 or 2 return false.
                if (guard != null) {
                    answer = answer == 0 ? 1 : 0;
                }
                return (answer & 1) != 0;
            } catch (Throwable error) {
                throw a(error);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Shows a two-button dialog with texts chosen by primary and secondary and, only when the
     * first button is pressed, opens either the handler's event-based URL (primary) or its default
     * URL.
     */
    @Override
    public void j(long key, com.intellij.ide.j.H event, boolean primary, boolean secondary) {
        try {
            long nameKey = key ^ 0x63a68c532054L;
            long textKey = key ^ 0xcfcde7336e5L;
            int textHigh = (int) (textKey >>> 48);
            int textMid = (int) (textKey << 16 >>> 32);
            int textLow = (int) (textKey << 48 >>> 48);
            long contextKey = key ^ 0x5816eb1f7141L;
            int contextHigh = (int) (contextKey >>> 48);
            int contextMid = (int) (contextKey << 16 >>> 32);
            int contextLow = (int) (contextKey << 48 >>> 48);
            long urlKey = key ^ 0x4519ea97de6L;
            int urlHigh = (int) (urlKey >>> 48);
            int urlMid = (int) (urlKey << 16 >>> 32);
            int urlLow = (int) (urlKey << 48 >>> 48);
            long defaultKey = key ^ 0x5e996f1a7e1cL;
            int defaultHigh = (int) (defaultKey >>> 48);
            int defaultMid = (int) (defaultKey << 16 >>> 32);
            int defaultLow = (int) (defaultKey << 48 >>> 48);
            String[] flags = O.j();
            // Product name from a static method given the event, primary and a key.
            Object[] nameArgs = xj.a(event, primary, nameKey);
            Method nameMethod = xj.d(-4569368537681625664L, key);
            String productName;
            String[] guard;
            try {
                productName = (String) nameMethod.invoke(null, nameArgs);
                guard = flags;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String title;
            titleReady: {
                int choice;
                secondaryChoice: {
                    useSecondary: {
                        String pattern;
                        patternChosen: {
                            int option;
                            optionResolved: {
                                defaultOption: {
                                    Throwable failure;
                                    choiceFailed: {
                                        Throwable pending;
                                        try {
                                            choice = primary ? 1 : 0;
                                            // With key > 0 and a non-null array: both flags select
                                            // one pattern, primary alone a second, secondary alone
                                            // a third and neither a fourth.
                                            if (key <= 0L || guard == null) {
                                                break secondaryChoice;
                                            }
                                            try {
                                                if (choice != 0) {
                                                    try {
                                                        option = secondary ? 1 : 0;
                                                        if (key > 0L) {
                                                            if (option != 0) {
                                                                pattern = a(2133426390 + (char) -6031,
                                                                        -2133426390 + -(char) -22325, (int) key);
                                                                break patternChosen;
                                                            }
                                                            break defaultOption;
                                                        }
                                                        break optionResolved;
                                                    } catch (Throwable error) {
                                                        failure = error;
                                                        break choiceFailed;
                                                    }
                                                }
                                                break useSecondary;
                                            } catch (Throwable error) {
                                                pending = error;
                                            }
                                        } catch (Throwable error) {
                                            try {
                                                throw a(error);
                                            } catch (Throwable nested) {
                                                pending = nested;
                                            }
                                        }
                                        try {
                                            throw a(pending);
                                        } catch (Throwable error) {
                                            failure = error;
                                        }
                                    }
                                    throw a(failure);
                                }
                                // Table id for the primary-only title, handed to a(int, int, int)
                                // below.
                                option = 2133426390 + (char) -6032;
                            }
                            pattern = a(option, 2133426390 + (char) -18081, (int) key);
                        }
                        Object[] patternArgs = {productName};
                        String chosenPattern = pattern;
                        Object[] titleArgs = xj.a((char) textHigh, textMid, (char) textLow, chosenPattern, patternArgs);
                        Method titleMethod = xj.d(-4417943387766269420L, key);
                        try {
                            title = (String) titleMethod.invoke(null, titleArgs);
                            break titleReady;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    choice = secondary ? 1 : 0;
                }
                String pattern;
                fallbackPattern: {
                    try {
                        if (key >= 0L) {
                            if (choice != 0) {
                                pattern = a(2133426390 + (char) -6037, 2133426390 + (char) -10763, (int) key);
                                break fallbackPattern;
                            }
                            // Table id for the title used when neither flag is set.
                            choice = 2133426390 + (char) -6038;
                        }
                    } catch (Throwable error) {
                        throw a(error);
                    }
                    pattern = a(choice, -2133426390 + -(char) -4681, (int) key);
                }
                Object[] patternArgs = {productName};
                String chosenPattern = pattern;
                Object[] titleArgs = xj.a((char) textHigh, textMid, (char) textLow, chosenPattern, patternArgs);
                Method titleMethod = xj.d(-4417943387766269420L, key);
                try {
                    title = (String) titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String dialogTitle = title;
            String message;
            messageReady: {
                int choice;
                secondaryChoice: {
                    useSecondary: {
                        String pattern;
                        patternChosen: {
                            int option;
                            optionResolved: {
                                defaultOption: {
                                    Throwable failure;
                                    choiceFailed: {
                                        Throwable pending;
                                        try {
                                            choice = primary ? 1 : 0;
                                            // Message patterns follow the same four-way choice,
                                            // with their own table ids.
                                            if (key < 0L || guard == null) {
                                                break secondaryChoice;
                                            }
                                            try {
                                                if (choice != 0) {
                                                    try {
                                                        option = secondary ? 1 : 0;
                                                        if (key >= 0L) {
                                                            if (option != 0) {
                                                                pattern = a(2133426390 + (char) -6035,
                                                                        -2133426390 + -(char) -22382, (int) key);
                                                                break patternChosen;
                                                            }
                                                            break defaultOption;
                                                        }
                                                        break optionResolved;
                                                    } catch (Throwable error) {
                                                        failure = error;
                                                        break choiceFailed;
                                                    }
                                                }
                                                break useSecondary;
                                            } catch (Throwable error) {
                                                pending = error;
                                            }
                                        } catch (Throwable error) {
                                            try {
                                                throw a(error);
                                            } catch (Throwable nested) {
                                                pending = nested;
                                            }
                                        }
                                        try {
                                            throw a(pending);
                                        } catch (Throwable error) {
                                            failure = error;
                                        }
                                    }
                                    throw a(failure);
                                }
                                option = 2133426390 + (char) -6036;
                            }
                            pattern = a(option, -2133426390 + -(char) -15784, (int) key);
                        }
                        Object[] patternArgs = {productName};
                        String chosenPattern = pattern;
                        Object[] messageArgs = xj.a((char) textHigh, textMid, (char) textLow, chosenPattern, patternArgs);
                        Method messageMethod = xj.d(-4417943387766269420L, key);
                        try {
                            message = (String) messageMethod.invoke(null, messageArgs);
                            break messageReady;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    choice = secondary ? 1 : 0;
                }
                String pattern;
                fallbackPattern: {
                    try {
                        if (key >= 0L) {
                            if (choice != 0) {
                                pattern = a(2133426390 + (char) -6009, -2133426390 + -(char) -21946, (int) key);
                                break fallbackPattern;
                            }
                            choice = 2133426390 + (char) -6010;
                        }
                    } catch (Throwable error) {
                        throw a(error);
                    }
                    pattern = a(choice, -2133426390 - 32735, (int) key);
                }
                Object[] patternArgs = {productName};
                String chosenPattern = pattern;
                Object[] messageArgs = xj.a((char) textHigh, textMid, (char) textLow, chosenPattern, patternArgs);
                Method messageMethod = xj.d(-4417943387766269420L, key);
                try {
                    message = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String dialogMessage = message;
            // Starts at 1 so a failed dialog counts as not choosing the first button; any failure
            // in the dialog block below is dropped and leaves this value.
            int answer = 1;
            try {
                Frame rootFrame = JOptionPane.getRootFrame();
                String[] buttons = new String[2];
                Object[] firstArgs = xj.a((char) textHigh, textMid, (char) textLow,
                        a(2133426390 + (char) -6007, 2133426390 + (char) -936, (int) key), new Object[0]);
                Method firstMethod = xj.d(-4417943387766269420L, key);
                String first;
                try {
                    first = (String) firstMethod.invoke(null, firstArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                buttons[0] = first;
                Object[] secondArgs = xj.a((char) textHigh, textMid, (char) textLow,
                        a(2133426390 + (char) -6008, -2133426390 + -(char) -24290, (int) key), new Object[0]);
                Method secondMethod = xj.d(-4417943387766269420L, key);
                String second;
                try {
                    second = (String) secondMethod.invoke(null, secondArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                buttons[1] = second;
                // Index of the pressed button.
                answer = Messages.showDialog(rootFrame, dialogMessage, dialogTitle, buttons, 0, Messages.getErrorIcon());
            } catch (Throwable ignored) {}
            int decision;
            try {
                decision = answer;
                if (key > 0L && guard != null) {
                    // Any answer but 0 returns without opening the browser; for example the second
                    // button (1) or a failed dialog both stop here.
                    if (decision != 0) {
                        return;
                    }
                    // After answer 0, primary decides which of the two URLs is opened.
                    decision = primary ? 1 : 0;
                }
            } catch (Throwable error) {
                throw a(error);
            }
            String url;
            urlReady: {
                try {
                    if (decision != 0) {
                        Object handler = xj.c(-4569157376376950838L, key).get(this);
                        Object[] contextArgs = xj.a((char) contextHigh, contextMid, (char) contextLow);
                        Method contextMethod = xj.d(-4415540933867330737L, key);
                        Object contextValue;
                        try {
                            contextValue = contextMethod.invoke(event, contextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] urlArgs = xj.a(contextValue, (char) urlHigh, urlMid, (char) urlLow);
                        Method urlMethod = xj.d(-4568931641296962027L, key);
                        try {
                            url = (String) urlMethod.invoke(handler, urlArgs);
                            break urlReady;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (Throwable error) {
                    throw a(error);
                }
                Object handler = xj.c(-4569157376376950838L, key).get(this);
                Object[] defaultArgs = xj.a((char) defaultHigh, defaultMid, (char) defaultLow);
                Method defaultMethod = xj.d(-4569024456683375685L, key);
                try {
                    url = (String) defaultMethod.invoke(handler, defaultArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Opens the chosen URL in the system browser through BrowserUtil.
            BrowserUtil.browse(url);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns a text for the event: for primary, a pattern filled with the product name; otherwise
     * an argument-free text.
     */
    @Override
    public String g(long key, com.intellij.ide.j.H event, boolean primary) {
        try {
            long nameKey = key ^ 0x5788f62e33c3L;
            long textKey = key ^ 0x38d2a40e2572L;
            int textHigh = (int) (textKey >>> 48);
            int textMid = (int) (textKey << 16 >>> 32);
            int textLow = (int) (textKey << 48 >>> 48);
            try {
                if (primary) {
                    char highChar = (char) textHigh;
                    char lowChar = (char) textLow;
                    // Pattern whose single argument is the product name found below.
                    String pattern = a(89651880 - 32730, 89651880 - (char) -25257, (int) key);
                    Object[] formatArgs = new Object[1];
                    // The product name is looked up with false as its flag, whatever primary is.
                    Object[] nameArgs = xj.a(event, false, nameKey);
                    Method nameMethod = xj.d(-3242200682486370729L, key);
                    String productName;
                    try {
                        productName = (String) nameMethod.invoke(null, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    formatArgs[0] = productName;
                    Object[] textArgs = xj.a(highChar, textMid, lowChar, pattern, formatArgs);
                    Method textMethod = xj.d(-3375593283410802301L, key);
                    try {
                        return (String) textMethod.invoke(null, textArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (com.intellij.j.r.j.Q error) {
                throw a(error);
            }
            Object[] textArgs = xj.a((char) textHigh, textMid, (char) textLow, a(89651880 - 32729, 89651880 - (char) -28727, (int) key),
                    new Object[0]);
            Method textMethod = xj.d(-3375593283410802301L, key);
            try {
                return (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Formats date in DateFormat's LONG style (the constant 1) with English names, regardless of
     * the default locale.
     */
    private static String j(Date date) {
        return DateFormat.getDateInstance(1, Locale.ENGLISH).format(date);
    }

    /**
     * Returns the URL the dialogs would open, without showing anything: the handler's URL built
     * from an event value for primary, otherwise its default URL.
     */
    @Override
    public String r(com.intellij.ide.j.H event, boolean primary, long key) {
        try {
            long contextKey = key ^ 0x721c3c9d263dL;
            int contextHigh = (int) (contextKey >>> 48);
            int contextMid = (int) (contextKey << 16 >>> 32);
            int contextLow = (int) (contextKey << 48 >>> 48);
            long urlKey = key ^ 0x2e5b492b2a9aL;
            int urlHigh = (int) (urlKey >>> 48);
            int urlMid = (int) (urlKey << 16 >>> 32);
            int urlLow = (int) (urlKey << 48 >>> 48);
            long defaultKey = key ^ 0x7493b8982960L;
            int defaultHigh = (int) (defaultKey >>> 48);
            int defaultMid = (int) (defaultKey << 16 >>> 32);
            int defaultLow = (int) (defaultKey << 48 >>> 48);
            try {
                if (primary) {
                    Object handler = xj.c(-7499833023665243978L, key).get(this);
                    Object[] contextArgs = xj.a((char) contextHigh, contextMid, (char) contextLow);
                    Method contextMethod = xj.d(-7654726420083084237L, key);
                    Object contextValue;
                    try {
                        contextValue = contextMethod.invoke(event, contextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] urlArgs = xj.a(contextValue, (char) urlHigh, urlMid, (char) urlLow);
                    Method urlMethod = xj.d(-7499673241666852503L, key);
                    try {
                        return (String) urlMethod.invoke(handler, urlArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (com.intellij.j.r.j.Q error) {
                throw a(error);
            }
            Object handler = xj.c(-7499833023665243978L, key).get(this);
            Object[] defaultArgs = xj.a((char) defaultHigh, defaultMid, (char) defaultLow);
            Method defaultMethod = xj.d(-7499695711796927289L, key);
            try {
                return (String) defaultMethod.invoke(handler, defaultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns null for primary; otherwise asks the handler for a URL built from a key and a value
     * that a method invoked on this instance returns.
     */
    @Override
    public String j(com.intellij.ide.j.H event, long key, boolean primary) {
        try {
            long idKey = key ^ 0x2461bf6d9c78L;
            long urlKey = key ^ 0x5cad40af40c3L;
            try {
                if (primary) {
                    return null;
                }
            } catch (com.intellij.j.r.j.Q error) {
                throw a(error);
            }
            Object handler = xj.c(355013489174244272L, key).get(this);
            Object[] idArgs = xj.a(idKey);
            Method idMethod = xj.d(354513063150170728L, key);
            Object id;
            try {
                // The value obtained here is passed, after urlKey, to the handler's URL method.
                id = idMethod.invoke(this, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] urlArgs = xj.a(urlKey, id);
            Method urlMethod = xj.d(354553471477564500L, key);
            try {
                return (String) urlMethod.invoke(handler, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns a string from the table via a(int, int, int), using the low 32 bits of key; being
     * protected, it can be overridden by subclasses.
     */
    protected String j_4(long key) {
        return a(-356117190 - -7199, 356117190 - 9188, (int) key);
    }

    /**
     * Returns one argument-free text: a table pattern passed through a static text method with the
     * key split into three parts.
     */
    @Override
    public String o(long key, com.intellij.ide.j.H event, boolean primary) {
        try {
            long textKey = key ^ 0x747c07afa6f0L;
            Object[] textArgs = xj.a((char) (int) (textKey >>> 48), (int) (textKey << 16 >>> 32), (char) (int) (textKey << 48 >>> 48),
                    a(-1493804790 - -(char) -24507, 1493804790 - 22247, (int) key), new Object[0]);
            Method textMethod = xj.d(5955226992415296001L, key);
            try {
                return (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns one argument-free text, built the same way as o but with its own pattern, key
     * constant and text method.
     */
    @Override
    public String A(com.intellij.ide.j.H event, boolean primary, long key) {
        try {
            long textKey = key ^ 0x5f617fa5566dL;
            Object[] textArgs = xj.a((char) (int) (textKey >>> 48), (int) (textKey << 16 >>> 32), (char) (int) (textKey << 48 >>> 48),
                    a(-553901820 - 5927, 553901820 - 22201, (int) key), new Object[0]);
            Method textMethod = xj.d(-6757619935797462372L, key);
            try {
                return (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the handler read from this instance through an accessor from xj.c, cast to jm.
     */
    @Override
    public jm j(long key) {
        try {
            return (jm) xj.c(-1474033873520884522L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Finds a product name: from the event when primary, otherwise the application's full product
     * name; when that is null and the array from O.j() is non-null, the event is asked instead.
     */
    private static String Q(com.intellij.ide.j.H event, boolean primary, long key) {
        try {
            long nameKey = key ^ 0x6b6d78ef4605L;
            String[] flags = O.j();
            String name;
            resolved: {
                try {
                    if (primary) {
                        Object[] nameArgs = xj.a(nameKey);
                        Method nameMethod = xj.d(-2097407171933904646L, key);
                        try {
                            name = (String) nameMethod.invoke(event, nameArgs);
                            break resolved;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (com.intellij.j.r.j.Q error) {
                    throw a(error);
                }
                // ApplicationNamesInfo gives the full product name of the running application.
                name = ApplicationNamesInfo.getInstance().getFullProductName();
            }
            String resolvedName = name;
            String result;
            try {
                result = resolvedName;
                // A null array returns the name as found, even when it is null.
                if (flags == null) {
                    return result;
                }
                if (result != null) {
                    return resolvedName;
                }
            } catch (com.intellij.j.r.j.Q error) {
                throw a(error);
            }
            Object[] nameArgs = xj.a(nameKey);
            Method nameMethod = xj.d(-2097407171933904646L, key);
            try {
                result = (String) nameMethod.invoke(event, nameArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns one argument-free text from the table through a static text method.
     */
    @Override
    public String j(com.intellij.ide.j.H event, long key) {
        try {
            long textKey = key ^ 0x10fa8fddfb7eL;
            Object[] textArgs = xj.a((char) (int) (textKey >>> 48), (int) (textKey << 16 >>> 32), (char) (int) (textKey << 48 >>> 48),
                    a(780390780 + (char) -11437, 780390780 + (char) -13497, (int) key), new Object[0]);
            Method textMethod = xj.d(1093059569926084495L, key);
            try {
                return (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns one argument-free text with its own pattern and key constant; the event does not
     * change the result.
     */
    @Override
    public String g(long key, com.intellij.ide.j.H event) {
        try {
            long textKey = key ^ 0x5fee3bd81052L;
            Object[] textArgs = xj.a((char) (int) (textKey >>> 48), (int) (textKey << 16 >>> 32), (char) (int) (textKey << 48 >>> 48),
                    a(-1702861440 - -(char) -5536, -1702730370 + -(char) -5469, (int) key), new Object[0]);
            Method textMethod = xj.d(-2015610458831258461L, key);
            try {
                return (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns one argument-free text with its own pattern and key constant, formed like the other
     * single-text methods.
     */
    @Override
    public String r(long key, com.intellij.ide.j.H event) {
        try {
            long textKey = key ^ 0x4644d3140894L;
            Object[] textArgs = xj.a((char) (int) (textKey >>> 48), (int) (textKey << 16 >>> 32), (char) (int) (textKey << 48 >>> 48),
                    a(1917685170 - 13963, 1917685170 - 4932, (int) key), new Object[0]);
            Method textMethod = xj.d(-233899806861237147L, key);
            try {
                return (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Formats a table pattern with value given twice as its arguments, so the pattern can place it
     * in two positions.
     */
    @Override
    public String j(com.intellij.ide.j.H event, long key, String value) {
        try {
            long textKey = key ^ 0x15759639f7d8L;
            Object[] textArgs = xj.a((char) (int) (textKey >>> 48), (int) (textKey << 16 >>> 32), (char) (int) (textKey << 48 >>> 48),
                    a(929024160 + (char) -8244, 929155230 - (char) -7164, (int) key), new Object[]{value, value});
            Method textMethod = xj.d(255955776461151017L, key);
            try {
                return (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Formats a table pattern with value as its only argument.
     */
    @Override
    public String j(String value, long key) {
        try {
            long textKey = key ^ 0x2cb04926988L;
            Object[] textArgs = xj.a((char) (int) (textKey >>> 48), (int) (textKey << 16 >>> 32), (char) (int) (textKey << 48 >>> 48),
                    a(-1513465290 - -(char) -9209, -1513334220 + -(char) -8738, (int) key), new Object[]{value});
            Method textMethod = xj.d(-7071423466539940487L, key);
            try {
                return (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns its argument unchanged, so throw a(e) rethrows e itself with its type and stack
     * trace.
     */
    private static Throwable a(Throwable thrown) {
        return thrown;
    }

    // Decodes the table entry selected by id and key, caching the result in b.
    private static String a(int id, int seed, int key) {
        // Slot index from id and key: XOR with a fixed mask and keep 16 bits; seed plays no part,
        // so every call reaching a slot gets whatever string was cached there first.
        int slot = (id ^ key ^ 0xffffaa78) & 0xffff;
        // Decoded once per slot; with no synchronization, two threads may both decode a slot and
        // the last write is kept.
        if (b[slot] == null) {
            char[] chars = a[slot].toCharArray();
            int mapped;
            // The low byte of the first stored char selects a shift from a fixed 256-case switch;
            // the first char is XORed later too, so the shift comes from its stored value.
            switch (chars[0] & 0xff) {
                case 0:
                    mapped = 220;
                    break;
                case 1:
                    mapped = 239;
                    break;
                case 2:
                    mapped = 69;
                    break;
                case 3:
                    mapped = 78;
                    break;
                case 4:
                    mapped = 152;
                    break;
                case 5:
                    mapped = 33;
                    break;
                case 6:
                    mapped = 176;
                    break;
                case 7:
                    mapped = 41;
                    break;
                case 8:
                    mapped = 160;
                    break;
                case 9:
                    mapped = 205;
                    break;
                case 10:
                    mapped = 28;
                    break;
                case 11:
                    mapped = 71;
                    break;
                case 12:
                    mapped = 198;
                    break;
                case 13:
                    mapped = 221;
                    break;
                case 14:
                    mapped = 187;
                    break;
                case 15:
                    mapped = 1;
                    break;
                case 16:
                    mapped = 179;
                    break;
                case 17:
                    mapped = 217;
                    break;
                case 18:
                    mapped = 199;
                    break;
                case 19:
                    mapped = 224;
                    break;
                case 20:
                    mapped = 83;
                    break;
                case 21:
                    mapped = 113;
                    break;
                case 22:
                    mapped = 231;
                    break;
                case 23:
                    mapped = 8;
                    break;
                case 24:
                    mapped = 108;
                    break;
                case 25:
                    mapped = 86;
                    break;
                case 26:
                    mapped = 189;
                    break;
                case 27:
                    mapped = 213;
                    break;
                case 28:
                    mapped = 64;
                    break;
                case 29:
                    mapped = 137;
                    break;
                case 30:
                    mapped = 51;
                    break;
                case 31:
                    mapped = 48;
                    break;
                case 32:
                    mapped = 98;
                    break;
                case 33:
                    mapped = 177;
                    break;
                case 34:
                    mapped = 117;
                    break;
                case 35:
                    mapped = 229;
                    break;
                case 36:
                    mapped = 186;
                    break;
                case 37:
                    mapped = 131;
                    break;
                case 38:
                    mapped = 103;
                    break;
                case 39:
                    mapped = 34;
                    break;
                case 40:
                    mapped = 162;
                    break;
                case 41:
                    mapped = 59;
                    break;
                case 42:
                    mapped = 216;
                    break;
                case 43:
                    mapped = 55;
                    break;
                case 44:
                    mapped = 147;
                    break;
                case 45:
                    mapped = 163;
                    break;
                case 46:
                    mapped = 209;
                    break;
                case 47:
                    mapped = 35;
                    break;
                case 48:
                    mapped = 63;
                    break;
                case 49:
                    mapped = 181;
                    break;
                case 50:
                    mapped = 16;
                    break;
                case 51:
                    mapped = 211;
                    break;
                case 52:
                    mapped = 73;
                    break;
                case 53:
                    mapped = 232;
                    break;
                case 54:
                    mapped = 214;
                    break;
                case 55:
                    mapped = 30;
                    break;
                case 56:
                    mapped = 75;
                    break;
                case 57:
                    mapped = 116;
                    break;
                case 58:
                    mapped = 47;
                    break;
                case 59:
                    mapped = 250;
                    break;
                case 60:
                    mapped = 219;
                    break;
                case 61:
                    mapped = 127;
                    break;
                case 62:
                    mapped = 146;
                    break;
                case 63:
                    mapped = 207;
                    break;
                case 64:
                    mapped = 10;
                    break;
                case 65:
                    mapped = 94;
                    break;
                case 66:
                    mapped = 184;
                    break;
                case 67:
                    mapped = 210;
                    break;
                case 68:
                    mapped = 145;
                    break;
                case 69:
                    mapped = 159;
                    break;
                case 70:
                    mapped = 37;
                    break;
                case 71:
                    mapped = 31;
                    break;
                case 72:
                    mapped = 225;
                    break;
                case 73:
                    mapped = 23;
                    break;
                case 74:
                    mapped = 143;
                    break;
                case 75:
                    mapped = 246;
                    break;
                case 76:
                    mapped = 254;
                    break;
                case 77:
                    mapped = 194;
                    break;
                case 78:
                    mapped = 18;
                    break;
                case 79:
                    mapped = 49;
                    break;
                case 80:
                    mapped = 105;
                    break;
                case 81:
                    mapped = 123;
                    break;
                case 82:
                    mapped = 52;
                    break;
                case 83:
                    mapped = 46;
                    break;
                case 84:
                    mapped = 74;
                    break;
                case 85:
                    mapped = 70;
                    break;
                case 86:
                    mapped = 222;
                    break;
                case 87:
                    mapped = 120;
                    break;
                case 88:
                    mapped = 6;
                    break;
                case 89:
                    mapped = 54;
                    break;
                case 90:
                    mapped = 202;
                    break;
                case 91:
                    mapped = 252;
                    break;
                case 92:
                    mapped = 247;
                    break;
                case 93:
                    mapped = 134;
                    break;
                case 94:
                    mapped = 112;
                    break;
                case 95:
                    mapped = 165;
                    break;
                case 96:
                    mapped = 130;
                    break;
                case 97:
                    mapped = 87;
                    break;
                case 98:
                    mapped = 39;
                    break;
                case 99:
                    mapped = 97;
                    break;
                case 100:
                    mapped = 7;
                    break;
                case 101:
                    mapped = 157;
                    break;
                case 102:
                    mapped = 20;
                    break;
                case 103:
                    mapped = 19;
                    break;
                case 104:
                    mapped = 193;
                    break;
                case 105:
                    mapped = 235;
                    break;
                case 106:
                    mapped = 155;
                    break;
                case 107:
                    mapped = 101;
                    break;
                case 108:
                    mapped = 65;
                    break;
                case 109:
                    mapped = 91;
                    break;
                case 110:
                    mapped = 253;
                    break;
                case 111:
                    mapped = 9;
                    break;
                case 112:
                    mapped = 245;
                    break;
                case 113:
                    mapped = 80;
                    break;
                case 114:
                    mapped = 215;
                    break;
                case 115:
                    mapped = 53;
                    break;
                case 116:
                    mapped = 188;
                    break;
                case 117:
                    mapped = 204;
                    break;
                case 118:
                    mapped = 141;
                    break;
                case 119:
                    mapped = 175;
                    break;
                case 120:
                    mapped = 85;
                    break;
                case 121:
                    mapped = 236;
                    break;
                case 122:
                    mapped = 109;
                    break;
                case 123:
                    mapped = 110;
                    break;
                case 124:
                    mapped = 248;
                    break;
                case 125:
                    mapped = 95;
                    break;
                case 126:
                    mapped = 185;
                    break;
                case 127:
                    mapped = 0;
                    break;
                case 128:
                    mapped = 171;
                    break;
                case 129:
                    mapped = 50;
                    break;
                case 130:
                    mapped = 218;
                    break;
                case 131:
                    mapped = 128;
                    break;
                case 132:
                    mapped = 206;
                    break;
                case 133:
                    mapped = 40;
                    break;
                case 134:
                    mapped = 32;
                    break;
                case 135:
                    mapped = 243;
                    break;
                case 136:
                    mapped = 38;
                    break;
                case 137:
                    mapped = 201;
                    break;
                case 138:
                    mapped = 62;
                    break;
                case 139:
                    mapped = 111;
                    break;
                case 140:
                    mapped = 228;
                    break;
                case 141:
                    mapped = 43;
                    break;
                case 142:
                    mapped = 76;
                    break;
                case 143:
                    mapped = 153;
                    break;
                case 144:
                    mapped = 148;
                    break;
                case 145:
                    mapped = 72;
                    break;
                case 146:
                    mapped = 92;
                    break;
                case 147:
                    mapped = 88;
                    break;
                case 148:
                    mapped = 242;
                    break;
                case 149:
                    mapped = 61;
                    break;
                case 150:
                    mapped = 125;
                    break;
                case 151:
                    mapped = 81;
                    break;
                case 152:
                    mapped = 2;
                    break;
                case 153:
                    mapped = 174;
                    break;
                case 154:
                    mapped = 90;
                    break;
                case 155:
                    mapped = 96;
                    break;
                case 156:
                    mapped = 79;
                    break;
                case 157:
                    mapped = 144;
                    break;
                case 158:
                    mapped = 29;
                    break;
                case 159:
                    mapped = 192;
                    break;
                case 160:
                    mapped = 119;
                    break;
                case 161:
                    mapped = 190;
                    break;
                case 162:
                    mapped = 36;
                    break;
                case 163:
                    mapped = 66;
                    break;
                case 164:
                    mapped = 180;
                    break;
                case 165:
                    mapped = 67;
                    break;
                case 166:
                    mapped = 208;
                    break;
                case 167:
                    mapped = 169;
                    break;
                case 168:
                    mapped = 154;
                    break;
                case 169:
                    mapped = 156;
                    break;
                case 170:
                    mapped = 89;
                    break;
                case 171:
                    mapped = 238;
                    break;
                case 172:
                    mapped = 122;
                    break;
                case 173:
                    mapped = 17;
                    break;
                case 174:
                    mapped = 57;
                    break;
                case 175:
                    mapped = 237;
                    break;
                case 176:
                    mapped = 104;
                    break;
                case 177:
                    mapped = 182;
                    break;
                case 178:
                    mapped = 249;
                    break;
                case 179:
                    mapped = 124;
                    break;
                case 180:
                    mapped = 255;
                    break;
                case 181:
                    mapped = 77;
                    break;
                case 182:
                    mapped = 121;
                    break;
                case 183:
                    mapped = 233;
                    break;
                case 184:
                    mapped = 14;
                    break;
                case 185:
                    mapped = 164;
                    break;
                case 186:
                    mapped = 5;
                    break;
                case 187:
                    mapped = 22;
                    break;
                case 188:
                    mapped = 42;
                    break;
                case 189:
                    mapped = 3;
                    break;
                case 190:
                    mapped = 149;
                    break;
                case 191:
                    mapped = 172;
                    break;
                case 192:
                    mapped = 68;
                    break;
                case 193:
                    mapped = 24;
                    break;
                case 194:
                    mapped = 99;
                    break;
                case 195:
                    mapped = 27;
                    break;
                case 196:
                    mapped = 126;
                    break;
                case 197:
                    mapped = 251;
                    break;
                case 198:
                    mapped = 107;
                    break;
                case 199:
                    mapped = 168;
                    break;
                case 200:
                    mapped = 4;
                    break;
                case 201:
                    mapped = 196;
                    break;
                case 202:
                    mapped = 45;
                    break;
                case 203:
                    mapped = 56;
                    break;
                case 204:
                    mapped = 12;
                    break;
                case 205:
                    mapped = 240;
                    break;
                case 206:
                    mapped = 135;
                    break;
                case 207:
                    mapped = 139;
                    break;
                case 208:
                    mapped = 82;
                    break;
                case 209:
                    mapped = 223;
                    break;
                case 210:
                    mapped = 15;
                    break;
                case 211:
                    mapped = 60;
                    break;
                case 212:
                    mapped = 151;
                    break;
                case 213:
                    mapped = 26;
                    break;
                case 214:
                    mapped = 161;
                    break;
                case 215:
                    mapped = 84;
                    break;
                case 216:
                    mapped = 132;
                    break;
                case 217:
                    mapped = 140;
                    break;
                case 218:
                    mapped = 11;
                    break;
                case 219:
                    mapped = 230;
                    break;
                case 220:
                    mapped = 183;
                    break;
                case 221:
                    mapped = 195;
                    break;
                case 222:
                    mapped = 114;
                    break;
                case 223:
                    mapped = 136;
                    break;
                case 224:
                    mapped = 58;
                    break;
                case 225:
                    mapped = 212;
                    break;
                case 226:
                    mapped = 44;
                    break;
                case 227:
                    mapped = 93;
                    break;
                case 228:
                    mapped = 118;
                    break;
                case 229:
                    mapped = 170;
                    break;
                case 230:
                    mapped = 142;
                    break;
                case 231:
                    mapped = 203;
                    break;
                case 232:
                    mapped = 227;
                    break;
                case 233:
                    mapped = 102;
                    break;
                case 234:
                    mapped = 197;
                    break;
                case 235:
                    mapped = 21;
                    break;
                case 236:
                    mapped = 133;
                    break;
                case 237:
                    mapped = 106;
                    break;
                case 238:
                    mapped = 244;
                    break;
                case 239:
                    mapped = 166;
                    break;
                case 240:
                    mapped = 25;
                    break;
                case 241:
                    mapped = 226;
                    break;
                case 242:
                    mapped = 178;
                    break;
                case 243:
                    mapped = 200;
                    break;
                case 244:
                    mapped = 13;
                    break;
                case 245:
                    mapped = 115;
                    break;
                case 246:
                    mapped = 173;
                    break;
                case 247:
                    mapped = 167;
                    break;
                case 248:
                    mapped = 129;
                    break;
                case 249:
                    mapped = 158;
                    break;
                case 250:
                    mapped = 100;
                    break;
                case 251:
                    mapped = 150;
                    break;
                case 252:
                    mapped = 234;
                    break;
                case 253:
                    mapped = 241;
                    break;
                case 254:
                    mapped = 191;
                    break;
                default:
                    mapped = 138;
                    break;
            }
            int shift = mapped;
            int mixed;
            // evenKey is the low byte of seed ^ key minus the shift, wrapped into 0..255; for
            // example low 16 bits 0x1234 and shift 64 give 52 - 64 = -12, wrapped to 244.
            int evenKey = ((mixed = seed ^ key) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey uses the second byte the same way; with the example above, 0x12 is 18, and 18
            // - 64 = -46 wraps to 210.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use evenKey and odd ones oddKey, and each key changes after every
            // use, so the chars must be processed in order from index 0.
            for (int index = 0; index < chars.length; index++) {
                int parity = index % 2;
                int position = index;
                char current = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    // Rotates the 8-bit key right by 3 and mixes in the char just produced; for
                    // example key 1 becomes 32 before the XOR, and & 0xff drops the bits moved
                    // past bit 7.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            // Interned and cached, so later lookups of this slot skip the work above.
            b[slot] = new String(chars).intern();
        }
        return b[slot];
    }

    /**
     * Throws any Throwable without declaring it: the cast to the type variable T is unchecked and
     * erased, so checked exceptions pass through; the RuntimeException return type only lets
     * callers write throw rethrow$(t), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
