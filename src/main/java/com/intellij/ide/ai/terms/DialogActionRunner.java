/*
 * Builds a notification banner whose optional button runs an IDE action, binds it and the incoming
 * event into the inherited registry, and offers static helpers that query or close the focused
 * dialog and turn an IDE action into a Runnable. Nearly every step resolves its target method or
 * field through ReflectionHelper from a numeric key plus a seed. It then invokes that target
 * reflectively and rethrows the callee's own exception. User-facing text comes from decrypt, which
 * reads a string table filled once by the static initializer and caches each decoded entry. All
 * failures leave as unchecked throws through sneakyThrow.
 */
package com.intellij.ide.ai.terms;

import com.intellij.ide.DataManager;
import com.intellij.ide.ai.ActionEvent2;
import com.intellij.ide.ai.AiTermsAction;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.dialog.ActionDialog;
import com.intellij.ide.dialog.AiTermsContext;
import com.intellij.ide.dialog.PluginRegistry;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionUiKind;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.ex.ActionUtil;
import com.intellij.openapi.actionSystem.impl.SimpleDataContext;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.wm.WindowManager;
import com.intellij.util.PlatformUtils;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All instance work happens in the constructor. Every other member is static and takes its key as
 * a parameter, so the helpers share no per-instance state.
 */
class DialogActionRunner extends BindingRegistry implements ActionRunner {
  /**
   * Assigned last in the static initializer, after both string tables exist.
   */
  private static final Logger LOG;
  /**
   * Twelve entries unpacked by the static initializer. decrypt indexes it by slot and never writes
   * to it.
   */
  private static final String[] ENCODED_STRINGS;
  /**
   * Lazy cache parallel to ENCODED_STRINGS. A null entry means that slot has not been decoded yet,
   * and decrypt fills it on first use.
   */
  private static final String[] DECODED_STRINGS;

  static {
    // Unpacks the two length-prefixed string blobs into the encoded string table.
    String[] decoded = new String[12];
    // Next free index in decoded. It advances once per chunk, across both blobs.
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    // Length of the first chunk only. Every later chunk's length is read from the character that
    // precedes it in the blob.
    char chunkLength = '\u001a';
    // Starts at -1 so the increment at the top of the loop lands on 0. After each chunk, that same
    // increment steps over the length character just read.
    int position = -1;
    // Mixed into every per-index mask, so the two blobs are unpacked with different keys.
    int blobKey = 3;
    // Set before the second pass so the loop ends after that blob instead of starting over.
    boolean lastBlob = false;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every seven characters. For example, index 8 uses the same mask as
        // index 1, because 8 % 7 == 1.
        switch (index % 7) {
          case 0: mask = 120; break;
          case 1: mask = 105; break;
          case 2: mask = 117; break;
          case 3: mask = 41; break;
          case 4: mask = 45; break;
          case 5: mask = 68; break;
          default: mask = 31; break;
        }
        chars[index] = (char) (chars[index] ^ (blobKey ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      // Moves past the chunk. If data remains, the character at the new position holds the next
      // chunk's length.
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      if (lastBlob) {
        break;
      }
      // Switches to the second blob, with its own first-chunk length and key, and restarts the
      // position at -1.
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0015';
      position = -1;
      blobKey = 51;
      lastBlob = true;
    }
    ENCODED_STRINGS = decoded;
    // Same size as the encoded table, and every entry starts null, so decrypt decodes each slot at
    // most once.
    DECODED_STRINGS = new String[12];
    LOG = Logger.getInstance(DialogActionRunner.class);
  }

  /**
   * The seed is XORed with fixed constants to derive a separate key for each reflective call. The
   * steps run in a fixed sequence: look up the accept action, build the button, build the
   * description, bind the notification, bind the event, hand over the plugin registry, then
   * register the describer.
   */
  DialogActionRunner(@NotNull ActionEvent2 event, @NotNull long seed, @NotNull PluginRegistry pluginRegistry) {
    // The superclass receives a context read from a static field resolved by key. A helper is
    // needed because the argument to super must be a single expression evaluated before the body
    // runs.
    super((AiTermsContext) staticFieldValue(444340385516722604L, seed), seed ^ 0x4bf087f4a005L);
    long findKey = seed ^ 0x22287090a739L;
    long textKey = seed ^ 0x3139e399f1ccL;
    // The 64-bit key is split into its top 16 bits, middle 32 bits and low 16 bits. For
    // 0x0001000000020003L this gives high 1, middle 2 and low 3.
    int textKeyHigh = (int) (textKey >>> 48);
    int textKeyMiddle = (int) (textKey << 16 >>> 32);
    int textKeyLow = (int) (textKey << 48 >>> 48);
    long bindKey = seed ^ 0x4a20c068d29fL;
    int bindKeyHigh = (int) (bindKey >>> 48);
    int bindKeyMiddle = (int) (bindKey << 16 >>> 32);
    int bindKeyLow = (int) (bindKey << 48 >>> 48);
    long registerKey = seed ^ 0x6e035063fb7L;
    try {
      // The decrypted string is the identifier passed to the lookup that produces the Runnable the
      // banner button would run.
      Object[] findArguments = ReflectionHelper.packArguments(findKey,
              decrypt(1119862080 + (char) -1521, -1119862080 + -(char) -7721, (int) seed));
      Method findMethod = ReflectionHelper.findMethod(7871617801417084L, seed);
      Runnable onAccept;
      try {
        // A null result means there is nothing to run, and the banner is then shown with no
        // button.
        onAccept = (Runnable) findMethod.invoke(null, findArguments);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the callee's own exception propagates. Every
        // reflective call in this class follows the same pattern.
        throw e.getTargetException();
      }
      // The banner gets a button only when the action can be run.
      BannerAction action = null;
      if (onAccept != null) {
        Object[] textArguments = ReflectionHelper.packArguments((char) textKeyHigh, textKeyMiddle, (char) textKeyLow,
                decrypt(1119862080 + (char) -1522, -1119862080 + -(char) -13846, (int) seed), new Object[0]);
        Method textMethod = ReflectionHelper.findMethod(403479124926864701L, seed);
        String displayName;
        try {
          // The button label comes from a reflective text lookup. The description further down
          // uses the same lookup with a different decrypted key.
          displayName = (String) textMethod.invoke(null, textArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // When pressed, the handler first makes a reflective call with its own fixed seed and then
        // runs onAccept. A failure in that first call means onAccept never runs.
        action = new BannerAction(displayName, pressed -> {
          try {
            long closeSeed = 6190918868520L;
            Object[] closeArguments = ReflectionHelper.packArguments(closeSeed ^ 0x4b71e51c6241L);
            Method closeMethod = ReflectionHelper.findMethod(1882867851716800642L, closeSeed);
            try {
              closeMethod.invoke(null, closeArguments);
            } catch (InvocationTargetException invocationException) {
              throw invocationException.getTargetException();
            }
            onAccept.run();
          } catch (Throwable failure) {
            // sneakyThrow rethrows the same Throwable unchanged. This lets checked exceptions
            // leave the lambda without being declared.
            throw sneakyThrow(failure);
          }
        });
      }
      // The banner gets an empty array when there is no action, or a single-element array when
      // there is one.
      BannerAction[] bannerActions = action == null ? new BannerAction[0] : new BannerAction[]{action};
      Object[] descriptionArguments = ReflectionHelper.packArguments((char) textKeyHigh, textKeyMiddle, (char) textKeyLow,
              decrypt(1119862080 + (char) -1523, 1119993150 - (char) -2303, (int) seed), new Object[0]);
      Method descriptionMethod = ReflectionHelper.findMethod(403479124926864701L, seed);
      String description;
      try {
        description = (String) descriptionMethod.invoke(null, descriptionArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Wraps the description together with the zero or one button actions.
      Notification2 notification = new Notification2(description, false, bannerActions);
      Object[] notificationArguments = ReflectionHelper.packArguments((char) bindKeyHigh,
              ReflectionHelper.findField(479959175570177497L, seed).get(null), bindKeyMiddle, (char) bindKeyLow, notification);
      Method notificationBindMethod = ReflectionHelper.findMethod(444038003929630110L, seed);
      try {
        notificationBindMethod.invoke(this, notificationArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Binds the incoming event through the same bind method, under a different slot.
      Object[] eventArguments = ReflectionHelper.packArguments((char) bindKeyHigh,
              ReflectionHelper.findField(478139826888883120L, seed).get(null), bindKeyMiddle, (char) bindKeyLow, event);
      Method eventBindMethod = ReflectionHelper.findMethod(444038003929630110L, seed);
      try {
        eventBindMethod.invoke(this, eventArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Both slots are read again here. eventSlot uses the same field key as the event binding
      // above, so the describer is registered against that same slot.
      Object registrySlot = ReflectionHelper.findField(486504440669600020L, seed).get(null);
      Object eventSlot = ReflectionHelper.findField(478139826888883120L, seed).get(null);
      Object[] registryArguments = ReflectionHelper.packArguments(pluginRegistry);
      Method registryMethod = ReflectionHelper.findMethod(446565754858516461L, seed);
      try {
        // Hands the plugin registry to a static reflective call before the describer that uses it
        // is registered.
        registryMethod.invoke(null, registryArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The registered function maps each ActionEvent2 to pluginRegistry.describe. It captures the
      // registry passed to this constructor.
      Object[] registerArguments = ReflectionHelper.packArguments(registrySlot, eventSlot, registerKey,
              (Function<ActionEvent2, String>) value -> pluginRegistry.describe(value));
      Method registerMethod = ReflectionHelper.findMethod(489357916218863165L, seed);
      try {
        registerMethod.invoke(this, registerArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads a static field resolved from the key and seed.
   */
  private static Object staticFieldValue(long fieldKey, long seed) {
    try {
      return ReflectionHelper.findField(fieldKey, seed).get(null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  private static Boolean isSpecialDialogFocused(long key) {
    try {
      long queryKey = key ^ 0xa709cf37ebaL;
      int queryKeyHigh = (int) (queryKey >>> 48);
      int queryKeyMiddle = (int) (queryKey << 16 >>> 32);
      int queryKeyLow = (int) (queryKey << 48 >>> 48);
      // The actions array is read only to decide which checks apply. Its contents are never used.
      AiTermsAction[] actions = BannerListener.actions();
      DialogWrapper dialogWrapper = DialogWrapper.findInstanceFromFocus();
      if (actions != null && !(dialogWrapper instanceof ActionDialog)) {
        return null;
      }
      ActionDialog dialog = (ActionDialog) dialogWrapper;
      // The derived query key is passed as its high, middle and low parts, following the same
      // split as in the constructor.
      Object[] arguments = ReflectionHelper.packArguments((char) queryKeyHigh, queryKeyMiddle, (char) queryKeyLow);
      Method method = ReflectionHelper.findMethod(2715270132482455473L, key);
      boolean value;
      try {
        value = (Boolean) method.invoke(dialog, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The primitive result is boxed on return. A non-null answer is therefore always TRUE or
      // FALSE.
      return value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Asks a static reflective predicate first, and returns without doing anything when it answers
   * FALSE. A null answer does not count as FALSE, because Boolean.FALSE.equals(null) is false, so
   * the method goes on to close the dialog.
   */
  private static void closeFocusedDialog(long key) {
    try {
      long queryKey = key ^ 0x25a4cba95dc0L;
      AiTermsAction[] actions = BannerListener.actions();
      Boolean expected = Boolean.FALSE;
      Object[] arguments = ReflectionHelper.packArguments(queryKey);
      Method method = ReflectionHelper.findMethod(8674317582267562773L, key);
      Boolean focused;
      try {
        focused = (Boolean) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (expected.equals(focused)) {
        return;
      }
      DialogWrapper dialog = DialogWrapper.findInstanceFromFocus();
      // This skips closing only when the actions array is non-null and no dialog has focus.
      if (actions != null && dialog == null) {
        return;
      }
      // Closes with exit code 0, which is DialogWrapper.OK_EXIT_CODE, and passes true so the
      // dialog is treated as accepted.
      dialog.close(0, true);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  private static Runnable findActionSafely(@NotNull long key, @NotNull String actionId) {
    try {
      long findKey = key ^ 0x2102be767f97L;
      try {
        Object[] arguments = ReflectionHelper.packArguments(actionId, findKey);
        Method method = ReflectionHelper.findMethod(-6400285330634080464L, key);
        try {
          return (Runnable) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Exception e) {
        ((Logger) ReflectionHelper.findField(-6400622331347909252L, key).get(null)).error(e);
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  private static Runnable findOrCreateAction(@NotNull String actionId, long key) {
    try {
      long dialogKey = key ^ 0x1f5632e9fd1bL;
      long contextKey = key ^ 0x7744ed13c4eL;
      AiTermsAction[] actions = BannerListener.actions();
      if (key >= 0L && ApplicationManager.getApplication() == null) {
        return null;
      }
      boolean unavailable = PlatformUtils.isJetBrainsClient();
      // On JetBrains Client this returns null at once. Otherwise a FALSE from the reflective
      // predicate marks the action unavailable; a null answer does not.
      if (key >= 0L && actions != null) {
        if (unavailable) {
          return null;
        }
        Boolean expected = Boolean.FALSE;
        Object[] arguments = ReflectionHelper.packArguments(dialogKey);
        Method method = ReflectionHelper.findMethod(-2829836084165534770L, key);
        Boolean focused;
        try {
          focused = (Boolean) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        unavailable = expected.equals(focused);
      }
      if (unavailable) {
        return null;
      }
      // Returns null when no action is registered under actionId.
      AnAction action = ActionManager.getInstance().getAction(actionId);
      Object found = action;
      if (key > 0L) {
        if (action == null) {
          return null;
        }
        Object[] contextArguments = ReflectionHelper.packArguments(contextKey);
        // For positive keys, the data context for the event comes from this reflective call rather
        // than from the action.
        Method contextMethod = ReflectionHelper.findMethod(-2829724715429925153L, key);
        try {
          found = contextMethod.invoke(null, contextArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      DataContext existingDataContext = (DataContext) found;
      // No context means no event can be built, so no Runnable is returned.
      if (existingDataContext == null) {
        return null;
      }
      // The event is created with no presentation, no input event and ActionUiKind.NONE. Its place
      // string is decrypted with the same key.
      AnActionEvent event = AnActionEvent.createEvent(
              action,
              existingDataContext,
              null,
              decrypt(-1943637030 - 1016, 1943637030 + 23400, (int) key), ActionUiKind.NONE, null);
      // The enabled-and-visible check runs when the key is <= 0 or the actions array is non-null.
      // The update step inside it runs only for positive keys.
      if (key <= 0L || actions != null) {
        if (key > 0L) {
          ActionUtil.updateAction(action, event);
        }
        if (!event.getPresentation().isEnabledAndVisible()) {
          return null;
        }
      }

      // Final copies let the returned lambda capture the action and event. The event's state is
      // fixed at this point, but the action is performed only when the caller runs the Runnable.
      final AnAction finalAction = action;
      final AnActionEvent finalEvent = event;

      return () -> ActionUtil.performAction(finalAction, finalEvent);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  private static DataContext getFocusedDataContext(long key) {
    try {
      AiTermsAction[] actions = BannerListener.actions();
      Window window = WindowManager.getInstance().getMostRecentFocusedWindow();
      Object found = window;
      if (actions != null && window != null) {
        // may be null, but acceptable
        found = CommonDataKeys.PROJECT.getData(DataManager.getInstance().getDataContext(window));
      }
      Project project = (Project) found;
      if (key > 0L && actions != null && project == null) {
        // Picks index 0 of the open projects. When several projects are open, this choice does not
        // depend on which one has focus.
        Project[] openProjects = ProjectManager.getInstance().getOpenProjects();
        if (openProjects.length == 0) {
          return null;
        }
        project = openProjects[0];
      }
      if (actions != null && project.isDisposed()) {
        return null;
      }
      // The returned context carries only the project.
      return SimpleDataContext.getProjectContext(project);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The slot is the low 16 bits of id ^ key ^ 0xffffb353, which equals (id ^ key) & 0xffff XORed
   * with 0xb353. Slot 0 therefore needs the low 16 bits of id ^ key to be 0xb353. A decoded string
   * is cached, so later calls for the same slot return it without decoding again.
   */
  private static String decrypt(int id, int salt, int key) {
    int slot = (id ^ key ^ 0xffffb353) & 0xffff;
    if (DECODED_STRINGS[slot] == null) {
      char[] chars = ENCODED_STRINGS[slot].toCharArray();
      int code;
      // Only the low 8 bits of the first character choose a per-string value from this table. The
      // same character is itself decoded in the loop below.
      switch (chars[0] & 0xff) {
        case 0: code = 39; break;
        case 1: code = 147; break;
        case 2: code = 38; break;
        case 3: code = 246; break;
        case 4: code = 242; break;
        case 5: code = 219; break;
        case 6: code = 188; break;
        case 7: code = 17; break;
        case 8: code = 226; break;
        case 9: code = 63; break;
        case 10: code = 163; break;
        case 11: code = 45; break;
        case 12: code = 120; break;
        case 13: code = 216; break;
        case 14: code = 166; break;
        case 15: code = 212; break;
        case 16: code = 143; break;
        case 17: code = 42; break;
        case 18: code = 217; break;
        case 19: code = 206; break;
        case 20: code = 49; break;
        case 21: code = 130; break;
        case 22: code = 108; break;
        case 23: code = 236; break;
        case 24: code = 153; break;
        case 25: code = 135; break;
        case 26: code = 89; break;
        case 27: code = 121; break;
        case 28: code = 27; break;
        case 29: code = 243; break;
        case 30: code = 70; break;
        case 31: code = 254; break;
        case 32: code = 205; break;
        case 33: code = 2; break;
        case 34: code = 20; break;
        case 35: code = 83; break;
        case 36: code = 106; break;
        case 37: code = 84; break;
        case 38: code = 138; break;
        case 39: code = 40; break;
        case 40: code = 235; break;
        case 41: code = 90; break;
        case 42: code = 5; break;
        case 43: code = 237; break;
        case 44: code = 159; break;
        case 45: code = 113; break;
        case 46: code = 244; break;
        case 47: code = 136; break;
        case 48: code = 139; break;
        case 49: code = 75; break;
        case 50: code = 141; break;
        case 51: code = 150; break;
        case 52: code = 103; break;
        case 53: code = 91; break;
        case 54: code = 128; break;
        case 55: code = 144; break;
        case 56: code = 239; break;
        case 57: code = 133; break;
        case 58: code = 30; break;
        case 59: code = 110; break;
        case 60: code = 229; break;
        case 61: code = 207; break;
        case 62: code = 122; break;
        case 63: code = 168; break;
        case 64: code = 93; break;
        case 65: code = 28; break;
        case 66: code = 10; break;
        case 67: code = 16; break;
        case 68: code = 238; break;
        case 69: code = 175; break;
        case 70: code = 137; break;
        case 71: code = 190; break;
        case 72: code = 172; break;
        case 73: code = 218; break;
        case 74: code = 0; break;
        case 75: code = 72; break;
        case 76: code = 112; break;
        case 77: code = 220; break;
        case 78: code = 22; break;
        case 79: code = 65; break;
        case 80: code = 78; break;
        case 81: code = 233; break;
        case 82: code = 214; break;
        case 83: code = 171; break;
        case 84: code = 248; break;
        case 85: code = 183; break;
        case 86: code = 31; break;
        case 87: code = 3; break;
        case 88: code = 125; break;
        case 89: code = 146; break;
        case 90: code = 6; break;
        case 91: code = 164; break;
        case 92: code = 19; break;
        case 93: code = 134; break;
        case 94: code = 48; break;
        case 95: code = 12; break;
        case 96: code = 179; break;
        case 97: code = 21; break;
        case 98: code = 53; break;
        case 99: code = 88; break;
        case 100: code = 154; break;
        case 101: code = 8; break;
        case 102: code = 160; break;
        case 103: code = 115; break;
        case 104: code = 215; break;
        case 105: code = 98; break;
        case 106: code = 67; break;
        case 107: code = 157; break;
        case 108: code = 107; break;
        case 109: code = 162; break;
        case 110: code = 32; break;
        case 111: code = 11; break;
        case 112: code = 170; break;
        case 113: code = 62; break;
        case 114: code = 92; break;
        case 115: code = 37; break;
        case 116: code = 187; break;
        case 117: code = 196; break;
        case 118: code = 44; break;
        case 119: code = 209; break;
        case 120: code = 149; break;
        case 121: code = 249; break;
        case 122: code = 197; break;
        case 123: code = 123; break;
        case 124: code = 129; break;
        case 125: code = 54; break;
        case 126: code = 213; break;
        case 127: code = 181; break;
        case 128: code = 202; break;
        case 129: code = 26; break;
        case 130: code = 33; break;
        case 131: code = 152; break;
        case 132: code = 250; break;
        case 133: code = 18; break;
        case 134: code = 96; break;
        case 135: code = 15; break;
        case 136: code = 118; break;
        case 137: code = 234; break;
        case 138: code = 59; break;
        case 139: code = 189; break;
        case 140: code = 182; break;
        case 141: code = 247; break;
        case 142: code = 41; break;
        case 143: code = 251; break;
        case 144: code = 224; break;
        case 145: code = 253; break;
        case 146: code = 55; break;
        case 147: code = 127; break;
        case 148: code = 222; break;
        case 149: code = 210; break;
        case 150: code = 50; break;
        case 151: code = 46; break;
        case 152: code = 82; break;
        case 153: code = 132; break;
        case 154: code = 104; break;
        case 155: code = 25; break;
        case 156: code = 111; break;
        case 157: code = 140; break;
        case 158: code = 64; break;
        case 159: code = 211; break;
        case 160: code = 81; break;
        case 161: code = 97; break;
        case 162: code = 131; break;
        case 163: code = 223; break;
        case 164: code = 116; break;
        case 165: code = 68; break;
        case 166: code = 165; break;
        case 167: code = 7; break;
        case 168: code = 178; break;
        case 169: code = 57; break;
        case 170: code = 156; break;
        case 171: code = 114; break;
        case 172: code = 198; break;
        case 173: code = 29; break;
        case 174: code = 9; break;
        case 175: code = 230; break;
        case 176: code = 126; break;
        case 177: code = 79; break;
        case 178: code = 255; break;
        case 179: code = 200; break;
        case 180: code = 87; break;
        case 181: code = 94; break;
        case 182: code = 74; break;
        case 183: code = 193; break;
        case 184: code = 245; break;
        case 185: code = 100; break;
        case 186: code = 161; break;
        case 187: code = 227; break;
        case 188: code = 43; break;
        case 189: code = 61; break;
        case 190: code = 186; break;
        case 191: code = 203; break;
        case 192: code = 204; break;
        case 193: code = 148; break;
        case 194: code = 69; break;
        case 195: code = 14; break;
        case 196: code = 99; break;
        case 197: code = 240; break;
        case 198: code = 34; break;
        case 199: code = 73; break;
        case 200: code = 232; break;
        case 201: code = 195; break;
        case 202: code = 221; break;
        case 203: code = 1; break;
        case 204: code = 225; break;
        case 205: code = 167; break;
        case 206: code = 142; break;
        case 207: code = 47; break;
        case 208: code = 174; break;
        case 209: code = 85; break;
        case 210: code = 192; break;
        case 211: code = 24; break;
        case 212: code = 66; break;
        case 213: code = 151; break;
        case 214: code = 36; break;
        case 215: code = 145; break;
        case 216: code = 23; break;
        case 217: code = 194; break;
        case 218: code = 117; break;
        case 219: code = 201; break;
        case 220: code = 51; break;
        case 221: code = 231; break;
        case 222: code = 199; break;
        case 223: code = 177; break;
        case 224: code = 176; break;
        case 225: code = 119; break;
        case 226: code = 71; break;
        case 227: code = 60; break;
        case 228: code = 77; break;
        case 229: code = 80; break;
        case 230: code = 158; break;
        case 231: code = 185; break;
        case 232: code = 228; break;
        case 233: code = 173; break;
        case 234: code = 241; break;
        case 235: code = 180; break;
        case 236: code = 109; break;
        case 237: code = 95; break;
        case 238: code = 155; break;
        case 239: code = 101; break;
        case 240: code = 169; break;
        case 241: code = 191; break;
        case 242: code = 4; break;
        case 243: code = 56; break;
        case 244: code = 124; break;
        case 245: code = 252; break;
        case 246: code = 184; break;
        case 247: code = 35; break;
        case 248: code = 58; break;
        case 249: code = 52; break;
        case 250: code = 105; break;
        case 251: code = 102; break;
        case 252: code = 208; break;
        case 253: code = 76; break;
        case 254: code = 86; break;
        default: code = 13; break;
      }
      // The even mask is the low byte of salt ^ key minus code, wrapped into 0..255. For example,
      // a low byte of 10 and a code of 39 give 10 - 39 + 256 = 227.
      int mixed = salt ^ key;
      int evenMask = (mixed & 0xff) - code;
      if (evenMask < 0) {
        evenMask += 256;
      }
      // The odd mask comes the same way from the second byte of salt ^ key.
      int oddMask = ((mixed & 0xffff) >>> 8) - code;
      if (oddMask < 0) {
        oddMask += 256;
      }
      // Even and odd positions use separate masks. After each character, its mask is rotated right
      // by 3 within 8 bits and XORed with the decoded character. For example, a mask of 0x01
      // rotates to 0x20. Each output therefore depends on every earlier output at the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned so that equal strings share one instance, and stored so this slot is never
      // decoded twice.
      DECODED_STRINGS[slot] = new String(chars).intern();
    }
    return DECODED_STRINGS[slot];
  }

  /**
   * T is inferred as RuntimeException at every call site, so any Throwable, checked or not, leaves
   * undeclared. The method never returns normally. Callers write throw sneakyThrow(...) so that
   * Java treats the statement as ending the block.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
