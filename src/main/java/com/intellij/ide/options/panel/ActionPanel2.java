package com.intellij.ide.options.panel;

import com.intellij.ide.ai.ActionEvent2;
import com.intellij.ide.ai.ComponentStore;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.dialog.Controller;
import com.intellij.ide.ai.terms.ActionHandler;
import com.intellij.ide.ai.terms.SettingsItem;
import com.intellij.assistant.terms.AiTermsResult;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Panel that lays out a form and its two buttons from the model's current values.
class ActionPanel2 extends AbstractBannerPanel<ActionHandler> {

  // Per-position masks used when unpacking the string table.
  private static final int[] MASK_PATTERN = {94, 77, 72, 1, 61, 118, 88};

  // Start values for the string decoder, indexed by the first char of an entry.
  private static final int[] SEED_TABLE = {
      223, 127, 63, 142, 193, 3, 92, 0, 147, 247,
      60, 11, 42, 18, 83, 29, 146, 183, 91, 125,
      9, 22, 41, 230, 113, 108, 93, 19, 46, 166,
      30, 234, 222, 156, 133, 107, 5, 132, 187, 102,
      161, 199, 195, 175, 157, 201, 200, 180, 2, 100,
      104, 77, 215, 225, 141, 152, 204, 65, 129, 78,
      126, 105, 88, 254, 145, 178, 214, 110, 33, 249,
      140, 217, 106, 149, 89, 54, 255, 143, 48, 176,
      103, 208, 164, 220, 202, 44, 73, 97, 96, 111,
      40, 1, 252, 241, 68, 55, 206, 26, 17, 15,
      233, 236, 185, 192, 109, 232, 181, 7, 135, 150,
      197, 173, 69, 70, 190, 23, 237, 84, 186, 62,
      10, 13, 163, 189, 16, 71, 182, 194, 239, 139,
      47, 131, 51, 121, 98, 144, 101, 24, 50, 179,
      12, 122, 57, 112, 177, 4, 213, 123, 116, 151,
      167, 59, 21, 38, 82, 245, 8, 64, 85, 246,
      120, 224, 119, 27, 95, 53, 238, 118, 90, 212,
      115, 165, 216, 31, 229, 25, 39, 209, 94, 130,
      184, 171, 114, 210, 242, 168, 20, 160, 43, 32,
      76, 251, 14, 154, 99, 67, 172, 188, 244, 170,
      72, 207, 36, 198, 243, 61, 35, 52, 81, 153,
      240, 75, 79, 136, 211, 235, 137, 49, 162, 169,
      196, 58, 28, 228, 203, 6, 87, 128, 159, 117,
      124, 37, 205, 148, 158, 219, 218, 174, 80, 45,
      231, 74, 191, 248, 66, 155, 34, 250, 221, 86,
      138, 56, 253, 134, 226, 227
  };

  private static final String[] ENCRYPTED_STRINGS;
  private static final String[] STRING_CACHE;

  @NotNull
  private final Controller settings;

  @NotNull
  private final ComponentStore store;

  static {
    String[] strings = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    int segmentLength = '\r';
    int key = 17;
    boolean secondPart = false;
    int position = -1;
    // Each segment is prefixed by its length; the table is stored in two parts with different keys.
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        chars[index] = (char) (chars[index] ^ (key ^ MASK_PATTERN[index % 7]));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += segmentLength;
      if (position < packedLength) {
        segmentLength = packed.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      segmentLength = '\u0006';
      key = 57;
      secondPart = true;
      position = -1;
    }
    ENCRYPTED_STRINGS = strings;
    STRING_CACHE = new String[11];
  }

  ActionPanel2(@NotNull ActionHandler actionHandler, @NotNull Controller settings, long keys) {
    super(keys ^ 0x448c67b3e9a8L, actionHandler);
    try {
      long packed = keys ^ 0x57f64fff0063L;
      this.settings = settings;
      Object factory = invoke(ReflectionHelper.method(-2891624082333835016L, keys), null,
          ReflectionHelper.args(keys ^ 0x505ce44fc83dL));
      store = (ComponentStore) invoke(ReflectionHelper.method(-2900348316927729191L, keys), factory,
          ReflectionHelper.args((char) (packed >>> 48), (int) (packed << 16 >>> 32), (char) (packed << 48 >>> 48)));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  @Override
  JPanel createContentPanel(long keys) {
    try {
      long panelKey = keys ^ 0x2307c9a1e383L;
      long packed = keys ^ 0x54b708d9f0e1L;
      char packedHigh = (char) (packed >>> 48);
      int packedMiddle = (int) (packed << 16 >>> 32);
      char packedLow = (char) (packed << 48 >>> 48);
      JBPanel panel = (JBPanel) invoke(ReflectionHelper.method(4727927957295013736L, keys), null,
          ReflectionHelper.args(panelKey));

      // Rebuild the panel whenever one of the watched model values changes.
      ActionHandler actionHandler = (ActionHandler) ReflectionHelper.field(4727855972990444905L, keys).get(this);
      invoke(ReflectionHelper.method(4750181625370758407L, keys), actionHandler, ReflectionHelper.args(packedHigh, packedMiddle,
          ReflectionHelper.field(4752583578377461808L, keys).get(null), (Consumer<SettingsItem>) item -> {
            try {
              long lambdaKey = 77121051269761L;
              long argsKey = lambdaKey ^ 0x481cb1f19887L;
              invoke(ReflectionHelper.method(-7018895113143310040L, lambdaKey), this, ReflectionHelper.args(
                  (char) (argsKey >>> 48), (int) (argsKey << 16 >>> 32), (char) (argsKey << 48 >>> 48), panel));
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, packedLow));

      ActionHandler actionHandler2 = (ActionHandler) ReflectionHelper.field(4727855972990444905L, keys).get(this);
      invoke(ReflectionHelper.method(4750181625370758407L, keys), actionHandler2, ReflectionHelper.args(packedHigh, packedMiddle,
          ReflectionHelper.field(4755500583881866476L, keys).get(null), (Consumer<ActionEvent2>) event -> {
            try {
              long lambdaKey = 124940016902110L;
              long argsKey = lambdaKey ^ 0x7f99487f5dd8L;
              invoke(ReflectionHelper.method(6613773070174841975L, lambdaKey), this, ReflectionHelper.args(
                  (char) (argsKey >>> 48), (int) (argsKey << 16 >>> 32), (char) (argsKey << 48 >>> 48), panel));
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, packedLow));

      ActionHandler actionHandler3 = (ActionHandler) ReflectionHelper.field(4727855972990444905L, keys).get(this);
      invoke(ReflectionHelper.method(4750181625370758407L, keys), actionHandler3, ReflectionHelper.args(packedHigh, packedMiddle,
          ReflectionHelper.field(4665181944342307457L, keys).get(null), (Consumer<Boolean>) v -> {
            try {
              long lambdaKey = 8288826178789L;
              long argsKey = lambdaKey ^ 0x9b171a63ee3L;
              invoke(ReflectionHelper.method(4103801500617772876L, lambdaKey), this, ReflectionHelper.args(
                  (char) (argsKey >>> 48), (int) (argsKey << 16 >>> 32), (char) (argsKey << 48 >>> 48), panel));
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, packedLow));

      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void buildPanel(@NotNull char keyHigh, int keyMiddle, char keyLow, @NotNull JPanel panel) {
    try {
      long keys = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long valueKey = keys ^ 0x5a6a28576a40L;
      long resultKey = keys ^ 0x4ec7be0fcffbL;
      long flowKey = keys ^ 0x35268ac748ddL;
      long eventKey = keys ^ 0x1be6ba5edb2eL;
      long fontKey = keys ^ 0xc782ab2848cL;
      long firstPacked = keys ^ 0x35fa960f0c71L;
      long secondPacked = keys ^ 0x5925af7a633aL;
      long componentKey = keys ^ 0x501072c5c32fL;
      long backTextKey = keys ^ 0x58f344570ca8L;
      long buttonPacked = keys ^ 0x1cd610427ca7L;
      long continueTextKey = keys ^ 0x17e7f052e784L;
      String[] flags = StringTable.table();

      Object itemValue = panel;
      if (flags != null) {
        ActionHandler actionHandler = (ActionHandler) ReflectionHelper.field(61522018096620591L, keys).get(this);
        itemValue = invoke(ReflectionHelper.method(49406127667889081L, keys), actionHandler,
            ReflectionHelper.args(ReflectionHelper.field(50304391252894070L, keys).get(null), valueKey));
      }
      SettingsItem item = (SettingsItem) itemValue;

      ActionHandler actionHandler = (ActionHandler) ReflectionHelper.field(61522018096620591L, keys).get(this);
      ActionEvent2 event = (ActionEvent2) invoke(ReflectionHelper.method(49406127667889081L, keys), actionHandler,
          ReflectionHelper.args(ReflectionHelper.field(52011931795373482L, keys).get(null), valueKey));
      ActionHandler actionHandler2 = (ActionHandler) ReflectionHelper.field(61522018096620591L, keys).get(this);
      Boolean locked = (Boolean) invoke(ReflectionHelper.method(49406127667889081L, keys), actionHandler2,
          ReflectionHelper.args(ReflectionHelper.field(141907663013848007L, keys).get(null), valueKey));

      AiTermsResult result = (AiTermsResult) invoke(ReflectionHelper.method(50352381455956402L, keys), item,
          ReflectionHelper.args(resultKey));
      if (flags != null) {
        if (result == null) {
          return;
        }
        panel.removeAll();
      }

      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      GroupLayout.ParallelGroup parallelGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup sequentialGroup = groupLayout.createSequentialGroup();
      groupLayout.setHorizontalGroup(parallelGroup);
      groupLayout.setVerticalGroup(sequentialGroup);

      ConfirmFlow flow = new ConfirmFlow(flowKey, (Controller) ReflectionHelper.field(437763758552901802L, keys).get(this));
      Object builder = invoke(ReflectionHelper.method(93597291972680324L, keys), flow, ReflectionHelper.args(eventKey, event));
      builder = invoke(ReflectionHelper.method(437821252646976860L, keys), builder,
          ReflectionHelper.args(JBFont.regular().biggerOn(7.0F), fontKey));
      builder = invoke(ReflectionHelper.method(437861887142721389L, keys), builder, ReflectionHelper.args(
          (char) (firstPacked >>> 48), (int) (firstPacked << 16 >>> 32), (char) (firstPacked << 48 >>> 48)));
      builder = invoke(ReflectionHelper.method(437945854248050961L, keys), builder, ReflectionHelper.args(
          (char) (secondPacked >>> 48), (int) (secondPacked << 16 >>> 32), (char) (secondPacked << 48 >>> 48)));
      JComponent form = (JComponent) invoke(ReflectionHelper.method(93578881530599856L, keys), builder,
          ReflectionHelper.args(result, componentKey, true));

      parallelGroup.addComponent(form);
      sequentialGroup.addComponent(form).addGap(JBUI.scale(18));
      if (flags == null) {
        return;
      }

      if (locked) {
        char buttonHigh = (char) (buttonPacked >>> 48);
        int buttonMiddle = (int) (buttonPacked << 16 >>> 32);
        char buttonLow = (char) (buttonPacked << 48 >>> 48);

        Object backText = invoke(ReflectionHelper.method(22702728797973483L, keys),
            ReflectionHelper.field(438468701206390199L, keys).get(this), ReflectionHelper.args(event, backTextKey));
        JButton backButton = (JButton) invoke(ReflectionHelper.method(91885035246051678L, keys), this,
            ReflectionHelper.args(buttonHigh, buttonMiddle, buttonLow, backText));
        backButton.addActionListener(e -> {
          try {
            long lambdaKey = 87677770683200L;
            long argsKey = lambdaKey ^ 0x52d598d22765L;
            ActionHandler handler = (ActionHandler) ReflectionHelper.field(5880804416882210153L, lambdaKey).get(this);
            invoke(ReflectionHelper.method(6293289350943485093L, lambdaKey), handler, ReflectionHelper.args(
                (char) (argsKey >>> 48), (int) (argsKey << 16 >>> 32), (char) (argsKey << 48 >>> 48)));
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        });

        Object continueText = invoke(ReflectionHelper.method(22806004824139017L, keys),
            ReflectionHelper.field(438468701206390199L, keys).get(this), ReflectionHelper.args(continueTextKey, event));
        JButton continueButton = (JButton) invoke(ReflectionHelper.method(91885035246051678L, keys), this,
            ReflectionHelper.args(buttonHigh, buttonMiddle, buttonLow, continueText));
        continueButton.addActionListener(e -> {
          try {
            long lambdaKey = 46684990208891L;
            invoke(ReflectionHelper.method(-41255979999378539L, lambdaKey), this,
                ReflectionHelper.args(event, lambdaKey ^ 0x4d93b3a8365eL));
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        });

        parallelGroup.addGroup(groupLayout.createSequentialGroup().addComponent(backButton).addGap(JBUI.scale(16)).addComponent(continueButton));
        sequentialGroup.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(backButton).addComponent(continueButton));
      }

      panel.revalidate();
      panel.repaint();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Asks confirmation before taking an action.
  private void askConfirmation(@Nullable ActionEvent2 actionEvent, long keys) {
    try {
      long nameKey = keys ^ 0x33b4bc92a563L;
      long yesKey = keys ^ 0x323bc7f6acddL;
      long noKey = keys ^ 0x574733e3a020L;
      long titleKey = keys ^ 0x67938c5b3061L;
      long messageKey = keys ^ 0x34a2c976cf2dL;
      long defaultYesKey = keys ^ 0x7e39649728a7L;
      long packed = keys ^ 0x21d75f4f38f5L;
      long confirmKey = keys ^ 0x5068394e6cd8L;
      String[] flags = StringTable.table();

      ActionHandler actionHandler = (ActionHandler) ReflectionHelper.field(-3460461964247536884L, keys).get(this);
      String actionName = (String) invoke(ReflectionHelper.method(-3491152544009646950L, keys), actionHandler,
          ReflectionHelper.args(ReflectionHelper.field(-3460600867033173971L, keys).get(null), nameKey));

      String yesTitle = (String) invoke(ReflectionHelper.method(-3949262231383866947L, keys),
          ReflectionHelper.field(-3947782019176633708L, keys).get(this), ReflectionHelper.args(yesKey, actionEvent));
      String noTitle = (String) invoke(ReflectionHelper.method(-3949341977095501993L, keys),
          ReflectionHelper.field(-3947782019176633708L, keys).get(this), ReflectionHelper.args(noKey, actionEvent));

      String dialogTitle = (String) invoke(ReflectionHelper.method(-3498663729537369953L, keys),
          ReflectionHelper.field(-3947782019176633708L, keys).get(this), ReflectionHelper.args(titleKey, actionEvent));
      String dialogMessage = (String) invoke(ReflectionHelper.method(-3498511520272150800L, keys),
          ReflectionHelper.field(-3947782019176633708L, keys).get(this), ReflectionHelper.args(actionEvent, messageKey, actionName));
      MessageDialogBuilder.YesNo dialogBuilder = MessageDialogBuilder.yesNo(dialogTitle, dialogMessage);

      if (flags != null && yesTitle == null) {
        yesTitle = (String) invoke(ReflectionHelper.method(-3498615014136468950L, keys),
            ReflectionHelper.field(-3947782019176633708L, keys).get(this), ReflectionHelper.args(defaultYesKey, actionEvent));
      }
      MessageDialogBuilder.YesNo withYesText = dialogBuilder.yesText(yesTitle);

      if (flags != null && noTitle == null) {
        noTitle = (String) invoke(ReflectionHelper.method(-3701850252914207740L, keys), null, ReflectionHelper.args(
            (char) (packed >>> 48), (int) (packed << 16 >>> 32), (char) (packed << 48 >>> 48),
            decrypt(32112150 - 26678, 32112150 - 10556, (int) keys), new Object[0]));
      }
      MessageDialogBuilder.YesNo withNoText = withYesText.noText(noTitle);

      if (keys >= 0L && withNoText.ask(this)) {
        ActionHandler handler = (ActionHandler) ReflectionHelper.field(-3460461964247536884L, keys).get(this);
        invoke(ReflectionHelper.method(-3949161847636362291L, keys), handler, ReflectionHelper.args(confirmKey));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Calls a resolved method and rethrows what the method itself threw.
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static String decrypt(int indexKey, int seedKey, int salt) {
    int index = (indexKey ^ salt ^ 0x58c5) & 0xffff;
    if (STRING_CACHE[index] == null) {
      char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
      int start = SEED_TABLE[chars[0] & 0xff];
      int mixed = seedKey ^ salt;
      int evenKey = (mixed & 0xff) - start;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - start;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      STRING_CACHE[index] = new String(chars).intern();
    }
    return STRING_CACHE[index];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
