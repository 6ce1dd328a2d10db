/*
 * Shows consent and feedback dialogs and runs consent requests asynchronously, with almost every
 * call routed through reflection. Each call site derives its own key by XORing the caller's key
 * with a constant. invoke and staticField then resolve a method or field from that key pair
 * through ReflectionHelper. Some keys travel as char/int/char triples that are packed into one
 * long by shifts and split back the same way. The dialog methods return DialogWrapper instances,
 * and the async methods return CompletableFuture. UI text lives in a static table of packed
 * strings that decodeString unpacks on first use and caches.
 */
package com.intellij.ide.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.assets.AgreementConfig;
import com.intellij.ide.assets.ConsentRecord;
import com.intellij.ide.assets.ConsentService;
import com.intellij.ide.assets.ConsentSource;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.consent.model.ConsentDetails;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All members are static and the class holds no instance state beyond the two string tables.
 */
public final class ConsentDialogs {
  /**
   * Fifteen packed entries, filled once by the static initializer and read by index in
   * decodeString.
   */
  private static final String[] encryptedStrings;
  /**
   * Lazy cache parallel to encryptedStrings: slot i holds the unpacked form of entry i once
   * decodeString has handled it, and null before that.
   */
  private static final String[] decryptedStrings;

  // Splits the two packed sources into length-prefixed chunks and unmasks each chunk.
  static {
    // One slot per chunk across both passes; count advances once per chunk.
    String[] strings = new String[15];
    int count = 0;
    for (int pass = 0; pass < 2; pass++) {
      String source = "";
      int sourceLength = "".length();
      // Only the first chunk of each pass gets its length here; each later length is read from the
      // character just before that chunk.
      char chunkLength = pass == 0 ? '\u0012' : '\u0014';
      int seed = pass == 0 ? 110 : 79;
      // Starting at -1 makes the increment at the top of the loop land on 0; on later rounds the
      // same increment steps past the length character read at the bottom.
      int offset = -1;
      while (true) {
        offset++;
        char[] chars = source.substring(offset, offset + chunkLength).toCharArray();
        int index = 0;
        do {
          // Masks repeat every seven characters and are XORed with the pass seed, so character 8
          // of pass 0 uses 110 ^ 107, because 8 % 7 is 1.
          int mask = switch (index % 7) {
            case 0 -> 108;
            case 1 -> 107;
            case 2 -> 40;
            case 3 -> 100;
            case 4 -> 20;
            case 5 -> 33;
            default -> 27;
          };
          chars[index] = (char) (chars[index] ^ (seed ^ mask));
          index++;
        }
        while (index < chars.length);
        strings[count++] = new String(chars).intern();
        // The pass ends once the next offset reaches the source length; otherwise the character at
        // that offset gives the next chunk's length.
        if ((offset += chunkLength) >= sourceLength) {
          break;
        }
        chunkLength = source.charAt(offset);
      }
    }
    encryptedStrings = strings;
    // Starts all null; decodeString fills slots only when they are first requested.
    decryptedStrings = new String[15];
  }

  public static void invokeConsentAction(ConsentService consentService, long key, @NotNull @NlsSafe String text) {
    // Each call site XORs the caller's key with its own constant, so one caller key yields a
    // different derived key per site.
    long callKey = key ^ 0x7b1c7212283aL;
    // The static field is read with the caller's key unchanged, while the derived callKey travels
    // inside the argument array.
    Object[] arguments = ReflectionHelper.args(consentService, staticField(-3496097398921918701L, key), callKey, text);
    invoke(null, arguments, -3496177889705868973L, key);
  }

  public static void showConsentDialog(long key, @NotNull @NlsSafe String text) {
    // Two distinct keys are derived here: one for the lookup call and one for the dialog-building
    // call.
    long consentKey = key ^ 0x4e89cb2a3573L;
    long dialogKey = key ^ 0x3d83ff3371edL;
    Consent consent = (Consent) invoke(null, ReflectionHelper.args(consentKey), -4811804898625814684L, key);
    Object dialog = consent;
    // For positive keys, a null result from the lookup makes the method return without showing
    // anything.
    if (key > 0L) {
      if (dialog == null) {
        return;
      }
      dialog = invoke(null, ReflectionHelper.args(dialogKey, text, consent), -4811741351815919098L, key);
    }
    DialogWrapper wrapper = (DialogWrapper) dialog;
    SplashManagerKt.hideSplash();
    wrapper.show();
  }

  public static void invokeConsentVoid(ConsentService consentService, ComparatorHolder holder, long key) {
    long callKey = key ^ 0x64ae13b174d9L;
    // The result of this no-argument call is forwarded unchanged as the last argument of the
    // second call.
    Object version = invoke(null, ReflectionHelper.noArgs(), -7810710033755400894L, key);
    invoke(null, ReflectionHelper.args(consentService, holder, callKey, version), -7811481416144609872L, key);
  }

  public static void showConsentDialogFor(ConsentService consentService, ComparatorHolder holder, long key,
                                          @NotNull @NlsSafe String text) {
    long dialogKey = key ^ 0x580cb15eac38L;
    // The derived dialogKey goes in as an argument, while the caller's own key selects the method.
    DialogWrapper dialog = (DialogWrapper) invoke(null, ReflectionHelper.args(consentService, dialogKey, holder, text),
                                                  -1782568985385643622L, key);
    SplashManagerKt.hideSplash();
    dialog.show();
  }

  public static void invokeFeedbackAction(char keyHigh, AppUsageLogSource source, int keyMiddle, boolean flag, char keyLow,
                                          @Nullable String text) {
    // keyHigh fills bits 48-63, keyLow fills bits 0-15, and keyMiddle's 32 bits land in bits
    // 16-47. The left shift drops any sign extension and the unsigned right shift moves the bits
    // down. For keyHigh 1, keyMiddle 2 and keyLow 3, the key is 0x0001000000020003.
    long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long callKey = key ^ 0x3be9bdb3f8dfL;
    Object version = invoke(null, ReflectionHelper.noArgs(), 3823804645354353608L, key);
    invoke(null, ReflectionHelper.args(callKey, source, flag, text, version), 3824017927866651583L, key);
  }

  public static void showFeedbackDialog(long key, AppUsageLogSource source, boolean flag, @Nullable String detail,
                                        @NotNull @NlsSafe String text) {
    long dialogKey = key ^ 0x60596d5dc344L;
    long sourceKey = key ^ 0x49261e1add47L;
    // The argument array is built first, so the static field is read before the dialog call runs.
    Object[] arguments = ReflectionHelper.args(source, dialogKey, staticField(-3616957490736372829L, key), text);
    DialogWrapper dialog = (DialogWrapper) invoke(null, arguments, -3606329460080986789L, key);
    // This call targets source itself. It happens after the dialog is created and before it is
    // shown, and it receives flag, a derived key and the optional detail.
    invoke(source, ReflectionHelper.args(flag, sourceKey, detail), -3617077147508703016L, key);
    dialog.show();
  }

  public static CompletableFuture requestConsentAsync(@Nullable String text, long key, ConsentService consentService,
                                                      AgreementConfig config, Map parameters) {
    // The ConsentSource comes from a call on consentService itself. That call gets the text,
    // config, parameters and a key derived from the caller's key.
    ConsentSource consentSource = (ConsentSource) invoke(consentService,
                                                         ReflectionHelper.args(text, config, parameters, key ^ 0x2be33fdc8e98L),
                                                         6178691323184721961L, key);
    // The supplier is not run here. It is handed, together with the application executor service,
    // to the call that produces the returned future. Inside, it uses a fixed key rather than the
    // caller's.
    Object[] arguments = ReflectionHelper.args((Supplier<ConsentRecord>) () -> {
      long recordKey = 23402407734852L;
      return (ConsentRecord) invoke(consentSource, ReflectionHelper.noArgs(), 3402473658549576866L, recordKey);
    }, AppExecutorUtil.getAppExecutorService());
    return (CompletableFuture) invoke(null, arguments, 6240574094442224331L, key);
  }

  public static CompletableFuture submitConsentAsync(ConsentService consentService, char keyHigh, AgreementConfig config,
                                                     int keyMiddle, char keyLow, @NotNull @NlsSafe String text, Map parameters) {
    long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long scheduleKey = key ^ 0x54c0ff32834dL;
    // This reverses the packing above: bits 48-63, bits 16-47 and bits 0-15 become the char, int
    // and char arguments.
    int scheduleHigh = (int) (scheduleKey >>> 48);
    int scheduleMiddle = (int) (scheduleKey << 16 >>> 32);
    int scheduleLow = (int) (scheduleKey << 48 >>> 48);
    // This passes flag true and a null detail; chainConsentFuture builds the same argument shape
    // with false and a detail taken from the record.
    Object[] arguments = ReflectionHelper.args((char) scheduleHigh, consentService, scheduleMiddle, config, true, null,
                                               (char) scheduleLow, text, parameters);
    return (CompletableFuture) invoke(null, arguments, 74744459470180918L, key);
  }

  private static CompletableFuture scheduleConsentOnEdt(char keyHigh, ConsentService consentService, int keyMiddle,
                                                        @Nullable AgreementConfig config, boolean flag, @Nullable String detail,
                                                        char keyLow, @NotNull @NlsSafe String text, Map parameters) {
    // Returned immediately while still incomplete; this method never completes it, and only passes
    // it into CompletionHandler.
    CompletableFuture future = new CompletableFuture<>();
    // The dialog work is queued for the Swing event dispatch thread, so the calling thread returns
    // without waiting for it.
    SwingUtilities.invokeLater(() -> {
      long edtKey = 44010485372301L;
      long handlerKey = edtKey ^ 0x7db198acaf2dL;
      // handlerKey is split into char, int and char in the same bit layout the packing uses, ready
      // for the CompletionHandler constructor.
      int handlerHigh = (int) (handlerKey >>> 48);
      int handlerMiddle = (int) (handlerKey << 16 >>> 32);
      int handlerLow = (int) (handlerKey << 48 >>> 48);
      long hostKey = edtKey ^ 0x42490dcef0f4L;
      long showKey = edtKey ^ 0x708b98bc1a21L;
      // A new Host wraps the service and config for each request. The call on host that receives
      // the handler runs before the call that receives host, flag, detail and text.
      Host host = new Host(consentService, config);
      Object[] handlerArguments = ReflectionHelper.args(
        new CompletionHandler((char) handlerHigh, handlerMiddle, future, (char) handlerLow), hostKey);
      invoke(host, handlerArguments, -2886940167994118294L, edtKey);
      invoke(null, ReflectionHelper.args(showKey, host, flag, detail, text), -2886825600390500031L, edtKey);
    });
    return future;
  }

  @NlsSafe
  private static String getAppVersion() {
    // Reads the version name from the shadow ApplicationInfo instance.
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * Returns true whenever the record, or the version found through it, is missing; otherwise the
   * record's own reflective answer decides.
   */
  private static boolean needsConsent(long key, ConsentRecord record) {
    long checkKey = key ^ 0x331ea190f84L;
    String[] flags = ControlFlags.current();
    Object value = record;
    // With no control flags, a null record means consent is needed straight away.
    if (flags == null) {
      if (record == null) {
        return true;
      }
      value = invoke(record, ReflectionHelper.noArgs(), -6684083425969484641L, key);
    }
    if (key >= 0L) {
      if (flags == null) {
        if (value == null) {
          return true;
        }
        // Reached only when key is exactly 0, because the enclosing branch already requires key >=
        // 0; this path passes null as the argument array.
        if (key <= 0L) {
          return (Boolean) invoke(record, null, -6908088789364833625L, key);
        }
        value = invoke(record, ReflectionHelper.noArgs(), -6684083425969484641L, key);
      }
      // The value obtained from the record is treated as ConsentDetails, and a further call on it
      // yields the version string.
      ConsentDetails details = (ConsentDetails) value;
      value = invoke(details, ReflectionHelper.noArgs(), -6859915129204648262L, key);
    }
    String version = (String) value;
    // A missing version also counts as needing consent; otherwise the record answers through a
    // call that receives checkKey.
    if (version == null) {
      return true;
    }
    return (Boolean) invoke(record, ReflectionHelper.args(checkKey), -6908088789364833625L, key);
  }

  /**
   * Takes the first component of the pair returned by getConsents for the condEAPFeedbackConsent
   * condition, then walks that list through reflective calls.
   */
  @Nullable
  static Consent findConsent(long key) {
    String[] flags = ControlFlags.current();
    List consents = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getFirst();
    Iterator iterator = (Iterator) invoke(consents, ReflectionHelper.noArgs(), -8403954018359716342L, key);
    Object result = iterator;
    Object[] arguments = flags;
    if (key >= 0L) {
      if (arguments != null) {
        return (Consent) result;
      }
      arguments = ReflectionHelper.noArgs();
    }
    // Only the first element is considered: if this call reports none the result is null,
    // otherwise one more call yields the Consent.
    boolean hasNext = (Boolean) invoke(iterator, arguments, -8411980038195174492L, key);
    if (!hasNext) {
      return null;
    }
    result = invoke(iterator, ReflectionHelper.noArgs(), -8411773502704052142L, key);
    return (Consent) result;
  }

  private static DialogWrapper createConsentDialog(ConsentService consentService, long key, ComparatorHolder holder,
                                                   @NotNull @NlsSafe String text) {
    long dialogKey = key ^ 0x4d99c8ba45f0L;
    // The config comes from a static field read with the caller's key, not from a parameter.
    Host host = new Host(consentService, (AgreementConfig) staticField(5257317872628583922L, key));
    return (DialogWrapper) invoke(null, ReflectionHelper.args(host, dialogKey, holder, text), 5424466686910608367L, key);
  }

  private static DialogWrapper createFeedbackDialog(AppUsageLogSource source, long key, ComparatorHolder holder,
                                                    @NotNull @NlsSafe String text) {
    long dialogKey = key ^ 0xfaf01067458L;
    // The supplier defers construction until whoever receives it calls it; the dialog's key is a
    // fixed constant, independent of key.
    Object[] arguments = ReflectionHelper.args(
      text, (Supplier<DialogWrapper>) () -> new ConsentDialog(0x2b9951b1adddL ^ 0x134cf3ae54f7L, source, holder, text),
      dialogKey);
    return (DialogWrapper) invoke(null, arguments, 1048055470703713008L, key);
  }

  private static DialogWrapper createConsentWrapper(long key, @NotNull @NlsSafe String text, Consent consent) {
    long dialogKey = key ^ 0x31cc0c71b606L;
    Object[] arguments = ReflectionHelper.args(
      text, (Supplier<DialogWrapper>) () -> new FeedbackConsentDialog(text, 0x6b7db3c1670aL ^ 0x28eb7974ec1fL, consent),
      dialogKey);
    return (DialogWrapper) invoke(null, arguments, -3686954378855130962L, key);
  }

  /**
   * Without control flags, the factory is called to produce the dialog; the rest of the method
   * styles it and attaches the close listener.
   */
  private static DialogWrapper configureDialog(@NotNull @NlsSafe String text, @NotNull Supplier dialogFactory, long key) {
    String[] flags = ControlFlags.current();
    Object dialog = dialogFactory;
    if (flags == null) {
      dialog = invoke(dialogFactory, ReflectionHelper.noArgs(), 8741396780038071504L, key);
    }
    DialogWrapper dialogWrapper = (DialogWrapper) dialog;
    // Fixed at 600x500 and locked by setResizable(false), with content and root backgrounds
    // following the current theme's background colour.
    dialogWrapper.setSize(600, 500);
    dialogWrapper.getContentPanel().setBackground(JBColor.background());
    dialogWrapper.getRootPane().setBackground(JBColor.background());
    dialogWrapper.setResizable(false);
    // The title is a bundle message whose key comes from decodeString, with text as its single
    // parameter; only key's low 32 bits reach decodeString, because of the int cast.
    dialogWrapper.setTitle(IdeBundle.message(decodeString(163575360 - (char) -3133, 163575360 - (char) -24754, (int) key),
                                             new Object[]{text}));
    // A WindowCloseListener holding this dialog is added to its window.
    dialogWrapper.getWindow().addWindowListener(new WindowCloseListener(dialogWrapper));
    return dialogWrapper;
  }

  private static ConsentRecord fetchConsentRecord(ConsentSource source) {
    long pollKey = 115089302904317L;
    // Passes a duration of 30000 milliseconds, that is 30 seconds, and uses a fixed key instead of
    // a caller's key.
    return (ConsentRecord) invoke(source, ReflectionHelper.args(30000L, TimeUnit.MILLISECONDS), 6666390233800181941L, pollKey);
  }

  private static CompletionStage chainConsentFuture(ConsentService consentService, AgreementConfig config, String text,
                                                    Map parameters, ConsentRecord consentRecord) {
    // chainKey is a fixed constant; the check and schedule keys are derived from it, and the
    // schedule key is split into char, int and char as elsewhere.
    long chainKey = 23536519365651L;
    long checkKey = chainKey ^ 0x4214d6ace54eL;
    long scheduleKey = chainKey ^ 0x6a082570c437L;
    int scheduleHigh = (int) (scheduleKey >>> 48);
    int scheduleMiddle = (int) (scheduleKey << 16 >>> 32);
    int scheduleLow = (int) (scheduleKey << 48 >>> 48);
    String[] flags = ControlFlags.current();
    if (flags == null) {
      // The record is checked only when there are no control flags; a true answer sends it down
      // the scheduling path.
      boolean needsConsent = (Boolean) invoke(null, ReflectionHelper.args(checkKey, consentRecord), 5076636611973798425L, chainKey);
      if (needsConsent) {
        char high = (char) scheduleHigh;
        Object detail = invoke(consentRecord, ReflectionHelper.noArgs(), 5076531200186382652L, chainKey);
        Object[] arguments = ReflectionHelper.args(high, consentService, scheduleMiddle, config, false, detail,
                                                   (char) scheduleLow, text, parameters);
        return (CompletableFuture) invoke(null, arguments, 5076600733082867020L, chainKey);
      }
    }
    // When flags are present or no consent is needed, the record alone goes to a call whose result
    // is returned as the future.
    return (CompletableFuture) invoke(null, ReflectionHelper.args(consentRecord), 5045718618341340635L, chainKey);
  }

  private static String decodeString(int selector, int seedBits, int key) {
    // The selector, the key and a constant pick the slot; the low 16 bits must fall within 0-14,
    // or the array access throws.
    int index = (selector ^ key ^ 0x7acd) & 0xffff;
    // Each slot is unpacked at most once on this path; later calls return the cached string.
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      // The low byte of the first packed character chooses the seed from this 256-way mapping
      // (cases 0-254 plus default).
      int seed = switch (chars[0] & 0xff) {
        case 0 -> 230; case 1 -> 50; case 2 -> 157; case 3 -> 94; case 4 -> 220; case 5 -> 206; case 6 -> 0; case 7 -> 31;
        case 8 -> 101; case 9 -> 37; case 10 -> 107; case 11 -> 124; case 12 -> 16; case 13 -> 119; case 14 -> 87; case 15 -> 146;
        case 16 -> 111; case 17 -> 253; case 18 -> 2; case 19 -> 213; case 20 -> 219; case 21 -> 38; case 22 -> 121; case 23 -> 246;
        case 24 -> 255; case 25 -> 145; case 26 -> 3; case 27 -> 139; case 28 -> 44; case 29 -> 55; case 30 -> 59; case 31 -> 29;
        case 32 -> 39; case 33 -> 128; case 34 -> 52; case 35 -> 162; case 36 -> 53; case 37 -> 57; case 38 -> 64; case 39 -> 127;
        case 40 -> 216; case 41 -> 245; case 42 -> 11; case 43 -> 63; case 44 -> 132; case 45 -> 134; case 46 -> 243; case 47 -> 112;
        case 48 -> 144; case 49 -> 60; case 50 -> 242; case 51 -> 236; case 52 -> 240; case 53 -> 208; case 54 -> 99; case 55 -> 227;
        case 56 -> 170; case 57 -> 84; case 58 -> 95; case 59 -> 30; case 60 -> 186; case 61 -> 41; case 62 -> 148; case 63 -> 233;
        case 64 -> 152; case 65 -> 204; case 66 -> 207; case 67 -> 32; case 68 -> 156; case 69 -> 166; case 70 -> 96; case 71 -> 47;
        case 72 -> 17; case 73 -> 215; case 74 -> 142; case 75 -> 250; case 76 -> 239; case 77 -> 222; case 78 -> 68; case 79 -> 199;
        case 80 -> 28; case 81 -> 178; case 82 -> 136; case 83 -> 172; case 84 -> 163; case 85 -> 9; case 86 -> 191; case 87 -> 91;
        case 88 -> 140; case 89 -> 138; case 90 -> 33; case 91 -> 171; case 92 -> 19; case 93 -> 65; case 94 -> 147; case 95 -> 40;
        case 96 -> 179; case 97 -> 8; case 98 -> 93; case 99 -> 115; case 100 -> 122; case 101 -> 173; case 102 -> 26; case 103 -> 34;
        case 104 -> 43; case 105 -> 177; case 106 -> 71; case 107 -> 175; case 108 -> 4; case 109 -> 61; case 110 -> 201; case 111 -> 73;
        case 112 -> 248; case 113 -> 217; case 114 -> 194; case 115 -> 49; case 116 -> 14; case 117 -> 20; case 118 -> 181; case 119 -> 196;
        case 120 -> 153; case 121 -> 154; case 122 -> 211; case 123 -> 143; case 124 -> 81; case 125 -> 229; case 126 -> 131; case 127 -> 130;
        case 128 -> 190; case 129 -> 174; case 130 -> 35; case 131 -> 83; case 132 -> 67; case 133 -> 184; case 134 -> 77; case 135 -> 203;
        case 136 -> 110; case 137 -> 214; case 138 -> 254; case 139 -> 12; case 140 -> 114; case 141 -> 42; case 142 -> 62; case 143 -> 72;
        case 144 -> 125; case 145 -> 210; case 146 -> 167; case 147 -> 89; case 148 -> 22; case 149 -> 79; case 150 -> 76; case 151 -> 24;
        case 152 -> 92; case 153 -> 69; case 154 -> 176; case 155 -> 129; case 156 -> 241; case 157 -> 126; case 158 -> 192; case 159 -> 116;
        case 160 -> 168; case 161 -> 88; case 162 -> 86; case 163 -> 226; case 164 -> 45; case 165 -> 228; case 166 -> 218; case 167 -> 118;
        case 168 -> 235; case 169 -> 48; case 170 -> 195; case 171 -> 205; case 172 -> 56; case 173 -> 23; case 174 -> 231; case 175 -> 141;
        case 176 -> 7; case 177 -> 137; case 178 -> 150; case 179 -> 78; case 180 -> 133; case 181 -> 113; case 182 -> 97; case 183 -> 120;
        case 184 -> 160; case 185 -> 6; case 186 -> 1; case 187 -> 82; case 188 -> 244; case 189 -> 161; case 190 -> 238; case 191 -> 198;
        case 192 -> 193; case 193 -> 247; case 194 -> 185; case 195 -> 36; case 196 -> 232; case 197 -> 149; case 198 -> 225; case 199 -> 183;
        case 200 -> 100; case 201 -> 102; case 202 -> 251; case 203 -> 189; case 204 -> 182; case 205 -> 249; case 206 -> 237; case 207 -> 180;
        case 208 -> 27; case 209 -> 75; case 210 -> 51; case 211 -> 13; case 212 -> 58; case 213 -> 123; case 214 -> 74; case 215 -> 169;
        case 216 -> 98; case 217 -> 221; case 218 -> 164; case 219 -> 252; case 220 -> 187; case 221 -> 197; case 222 -> 108; case 223 -> 209;
        case 224 -> 90; case 225 -> 106; case 226 -> 155; case 227 -> 109; case 228 -> 159; case 229 -> 21; case 230 -> 202; case 231 -> 135;
        case 232 -> 46; case 233 -> 200; case 234 -> 223; case 235 -> 188; case 236 -> 80; case 237 -> 224; case 238 -> 158; case 239 -> 105;
        case 240 -> 5; case 241 -> 103; case 242 -> 25; case 243 -> 70; case 244 -> 165; case 245 -> 10; case 246 -> 234; case 247 -> 151;
        case 248 -> 15; case 249 -> 85; case 250 -> 66; case 251 -> 18; case 252 -> 212; case 253 -> 117; case 254 -> 54;
        default -> 104;
      };
      // Two running keys come from seedBits ^ key. The low byte drives even positions and the next
      // byte drives odd positions, each reduced by the seed modulo 256. For a low byte of 16 and a
      // seed of 50, evenKey is 16 - 50 + 256 = 222.
      int mixed = seedBits ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // After each character, its key rotates right by three within eight bits and absorbs the
          // unpacked character, so each output depends on all earlier characters of the same
          // parity. For example, 222 rotates to 219 before that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned so that repeated lookups share one instance.
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  // Resolves the target method from its key pair and rethrows whatever the call throws, unwrapped.
  private static Object invoke(Object target, Object[] arguments, long methodKey, long key) {
    try {
      // The method is resolved again on every call; nothing is cached here.
      Method method = ReflectionHelper.method(methodKey, key);
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      // Unwrapping the target exception lets callers see what the reflected method itself threw,
      // not the reflection wrapper.
      throw sneakyThrow(e.getTargetException());
    }
    catch (Throwable t) {
      // Any other failure, such as resolution or access errors, is rethrown unchanged, whether it
      // is checked or not.
      throw sneakyThrow(t);
    }
  }

  // Reads the static field resolved from the key pair.
  private static Object staticField(long fieldKey, long key) {
    try {
      // get(null) reads the field as a static one, with no receiver.
      return ReflectionHelper.field(fieldKey, key).get(null);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * The cast to T is unchecked and erased, so the original throwable is thrown unchanged even when
   * it is checked. The RuntimeException return type only lets callers write throw sneakyThrow(...)
   * so the compiler sees that the branch ends.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
