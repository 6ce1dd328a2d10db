package com.intellij.ide.options.panel;

import com.intellij.ide.license.ActionEvent2;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.dialog.AiTermsContext;
import com.intellij.ide.dialog.Controller;
import com.intellij.ide.dialog.PluginRegistry;
import com.intellij.ide.ai.terms.BannerOwner;
import com.intellij.ide.ai.terms.DialogHost;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ItemListPanel extends SettingValue<DialogHost> implements Refreshable {
  private final DefaultListModel<ActionEvent2> listModel = new DefaultListModel<>();

  private final WindowCloseListener list;
  private final JPanel panel;
  private final Disposable disposable;
  private final Controller controller;

  // Substitution table used when unmasking an entry of the string table
  private static final int[] KEY_TABLE = {
      68, 223, 17, 42, 69, 206, 7, 1, 38, 78, 35, 15, 4, 146, 128, 102,
      160, 185, 12, 83, 57, 207, 184, 87, 82, 98, 73, 213, 162, 31, 120, 168,
      203, 227, 177, 34, 3, 165, 79, 76, 48, 84, 172, 249, 6, 132, 212, 86,
      229, 246, 230, 20, 43, 175, 248, 103, 232, 237, 0, 47, 180, 210, 64, 163,
      28, 107, 174, 164, 218, 101, 186, 220, 253, 173, 216, 32, 56, 149, 74, 141,
      104, 25, 235, 183, 19, 44, 154, 26, 187, 16, 252, 62, 40, 72, 85, 77,
      30, 170, 193, 169, 94, 65, 194, 14, 167, 226, 151, 113, 24, 124, 37, 209,
      46, 109, 53, 199, 179, 236, 192, 208, 49, 211, 247, 127, 143, 153, 100, 245,
      198, 255, 105, 202, 21, 111, 126, 191, 18, 240, 217, 114, 148, 166, 115, 112,
      158, 231, 39, 51, 250, 81, 176, 125, 22, 222, 91, 80, 122, 97, 130, 2,
      29, 75, 201, 134, 41, 189, 204, 89, 121, 90, 188, 171, 145, 215, 228, 45,
      239, 27, 140, 156, 70, 205, 131, 243, 219, 225, 88, 147, 60, 108, 93, 36,
      224, 182, 190, 129, 139, 196, 96, 221, 8, 10, 133, 155, 106, 144, 123, 11,
      59, 181, 110, 23, 52, 33, 71, 138, 99, 241, 9, 159, 238, 152, 116, 5,
      200, 55, 50, 242, 161, 63, 195, 117, 142, 244, 119, 233, 92, 150, 234, 254,
      95, 136, 58, 67, 135, 13, 178, 157, 118, 197, 251, 214, 137, 61, 54, 66
  };
  // Per-position salt used when splitting the masked string blobs
  private static final int[] CHUNK_SALT = {100, 36, 45, 7, 75, 103, 9};

  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  static {
    String[] strings = new String[9];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '"';
    int index = -1;
    while (true) {
      index++;
      strings[count++] = unmask(blob.substring(index, index + chunkLength), 35);
      if ((index += chunkLength) >= blobLength) {
        break;
      }
      chunkLength = blob.charAt(index);
    }
    blob = "";
    blobLength = "".length();
    chunkLength = '\u0006';
    index = -1;
    while (true) {
      index++;
      strings[count++] = unmask(blob.substring(index, index + chunkLength), 93);
      if ((index += chunkLength) >= blobLength) {
        break;
      }
      chunkLength = blob.charAt(index);
    }
    encryptedStrings = strings;
    decryptedStrings = new String[9];
  }

  ItemListPanel(@NotNull DialogHost dialogHost, @NotNull PluginRegistry pluginRegistry, @NotNull char keyHigh,
                @NotNull Controller controller, int keyMiddle, char keyLow) throws IllegalAccessException {
    super(combineKey(keyHigh, keyMiddle, keyLow) ^ 0x6dad574aa137L,
        (AiTermsContext) ReflectionHelper.field(-8934079435746174075L, combineKey(keyHigh, keyMiddle, keyLow)).get(null),
        dialogHost);
    long key = combineKey(keyHigh, keyMiddle, keyLow);
    long panelKey = key ^ 0x271ecb5326f6L;
    long listKey = key ^ 0x34417390eb90L;
    long installKey = key ^ 0x3f8e887563efL;
    long messageKey = key ^ 0x6a1690b673e5L;
    int messageKeyHigh = (int) (messageKey >>> 48);
    int messageKeyMiddle = (int) (messageKey << 16 >>> 32);
    int messageKeyLow = (int) (messageKey << 48 >>> 48);
    long scrollPaneKey = key ^ 0x6075887df1f3L;
    long subscribeKey = key ^ 0x50ae0a2b3594L;
    int subscribeKeyHigh = (int) (subscribeKey >>> 48);
    int subscribeKeyMiddle = (int) (subscribeKey << 16 >>> 32);
    int subscribeKeyLow = (int) (subscribeKey << 48 >>> 48);
    try {
      Object[] panelArgs = ReflectionHelper.args(panelKey);
      Method createPanel = ReflectionHelper.method(-8869279314579301859L, key);
      JBPanel createdPanel;
      try {
        createdPanel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.panel = createdPanel;
      this.disposable = Disposer.newDisposable();
      this.controller = controller;
      this.list = new WindowCloseListener(
          (DefaultListModel) ReflectionHelper.field(-8792503924539668878L, key).get(this),
          pluginRegistry,
          listKey
      );
      Object[] installArgs = ReflectionHelper.args(installKey, ReflectionHelper.field(-8798579924966722330L, key).get(this));
      Method install = ReflectionHelper.method(-8868715463830823972L, key);
      try {
        install.invoke(null, installArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((WindowCloseListener) ReflectionHelper.field(-8798579924966722330L, key).get(this))
          .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ((WindowCloseListener) ReflectionHelper.field(-8798579924966722330L, key).get(this))
          .setExpandableItemsEnabled(true);
      AccessibleContext accessibleContext =
          ((WindowCloseListener) ReflectionHelper.field(-8798579924966722330L, key).get(this)).getAccessibleContext();
      Object[] messageArgs = ReflectionHelper.args((char) messageKeyHigh, messageKeyMiddle, (char) messageKeyLow,
          decrypt(837799440 - (char) -17517, 837799440 - 29086, (int) key), new Object[0]);
      Method message = ReflectionHelper.method(-8669384137605210348L, key);
      String accessibleName;
      try {
        accessibleName = (String) message.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      accessibleContext.setAccessibleName(accessibleName);
      Object[] scrollPaneArgs = ReflectionHelper.args(ReflectionHelper.field(-8798579924966722330L, key).get(this), scrollPaneKey);
      Method createScrollPane = ReflectionHelper.method(-8831233734526903268L, key);
      JScrollPane createdScrollPane;
      try {
        createdScrollPane = (JScrollPane) createScrollPane.invoke(null, scrollPaneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final JScrollPane scrollPane = createdScrollPane;
      scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      Color separatorColor = JBUI.CurrentTheme.LicenseDialog.getSeparatorColor();
      scrollPane.setBorder(JBUI.Borders.compound(
          JBUI.Borders.customLine(separatorColor, 1, 0, 1, 1),
          JBUI.Borders.emptyTop(4)
      ));
      ((JPanel) ReflectionHelper.field(-8798379967324754077L, key).get(this)).setBorder(JBUI.Borders.compound(
          JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0),
          JBUI.Borders.emptyRight(20)
      ));

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      GroupLayout.SequentialGroup sequentialGroup = layout.createSequentialGroup();
      GroupLayout.ParallelGroup parallelGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      layout.setHorizontalGroup(sequentialGroup);
      layout.setVerticalGroup(parallelGroup);
      sequentialGroup
          .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent((JPanel) ReflectionHelper.field(-8798379967324754077L, key).get(this));
      parallelGroup
          .addComponent(scrollPane)
          .addComponent((JPanel) ReflectionHelper.field(-8798379967324754077L, key).get(this));

      ((WindowCloseListener) ReflectionHelper.field(-8798579924966722330L, key).get(this)).getSelectionModel()
          .addListSelectionListener(event -> {
            try {
              long lambdaKey = 83771899182080L;
              long hostKey = lambdaKey ^ 0x7118d71d2a83L;
              Object[] selectArgs = ReflectionHelper.args(
                  (char) (int) (hostKey >>> 48),
                  ReflectionHelper.field(-55311773951575712L, lambdaKey).get(null),
                  (int) (hostKey << 16 >>> 32),
                  (char) (int) (hostKey << 48 >>> 48),
                  (ActionEvent2) ((WindowCloseListener) ReflectionHelper.field(-13429178663448877L, lambdaKey).get(this))
                      .getSelectedValue()
              );
              Method select = ReflectionHelper.method(-95159993757410069L, lambdaKey);
              try {
                select.invoke(dialogHost, selectArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });

      Object[] itemsSubscribeArgs = ReflectionHelper.args((char) subscribeKeyHigh, subscribeKeyMiddle,
          ReflectionHelper.field(-8858944739040654863L, key).get(null), (Consumer<List>) items -> {
            try {
              long lambdaKey = 83436749715444L;
              long itemsKey = lambdaKey ^ 0x5e6422266f68L;
              List nonNullItems = items;
              if (nonNullItems == null) {
                Object[] fallbackArgs = ReflectionHelper.noArgs();
                Method fallback = ReflectionHelper.method(-691621742831201572L, lambdaKey);
                try {
                  nonNullItems = (List) fallback.invoke(null, fallbackArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
              Object[] setArgs = ReflectionHelper.args(nonNullItems, itemsKey);
              Method setItems = ReflectionHelper.method(-854190351769223596L, lambdaKey);
              try {
                setItems.invoke(this, setArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, (char) subscribeKeyLow);
      Method subscribeItems = ReflectionHelper.method(-8892061574077020046L, key);
      try {
        subscribeItems.invoke(dialogHost, itemsSubscribeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] itemSubscribeArgs = ReflectionHelper.args((char) subscribeKeyHigh, subscribeKeyMiddle,
          ReflectionHelper.field(-8859110244980997291L, key).get(null), (Consumer<ActionEvent2>) item -> {
            try {
              long lambdaKey = 132627724360160L;
              Object[] selectArgs = ReflectionHelper.args(lambdaKey ^ 0x585df629b7d3L, item);
              Method selectItem = ReflectionHelper.method(-2724106629284773895L, lambdaKey);
              try {
                selectItem.invoke(this, selectArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, (char) subscribeKeyLow);
      Method subscribeItem = ReflectionHelper.method(-8892061574077020046L, key);
      try {
        subscribeItem.invoke(dialogHost, itemSubscribeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] ownerSubscribeArgs = ReflectionHelper.args((char) subscribeKeyHigh, subscribeKeyMiddle,
          ReflectionHelper.field(-8858631168978278716L, key).get(null), (Consumer<BannerOwner>) owner -> {
            try {
              long lambdaKey = 35154852082399L;
              Object[] rebuildArgs = ReflectionHelper.args(lambdaKey ^ 0x10d5850de1ceL, owner);
              Method rebuildPanel = ReflectionHelper.method(8146225092417121438L, lambdaKey);
              try {
                rebuildPanel.invoke(this, rebuildArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, (char) subscribeKeyLow);
      Method subscribeOwner = ReflectionHelper.method(-8892061574077020046L, key);
      try {
        subscribeOwner.invoke(dialogHost, ownerSubscribeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  void onStateChanged(long multiplier) {}

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable) ReflectionHelper.field(2296705611412124887L, 62507795422222L).get(this));
      super.removeNotify();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void applyUpdate(long multiplier) {
    try {
      long updateKey = multiplier ^ 0x39dc7f903ac8L;
      DialogHost dialogHost = (DialogHost) ReflectionHelper.field(-7399449402242810438L, multiplier).get(this);
      Object[] updateArgs = ReflectionHelper.args(updateKey);
      Method update = ReflectionHelper.method(-7475353573376719332L, multiplier);
      try {
        update.invoke(dialogHost, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void setItems(@NotNull List list, long multiplier) {
    try {
      long selectionKey = multiplier ^ 0x41d43e8ef0daL;
      long listUpdateKey = multiplier ^ 0x7f6b79316aeeL;
      DialogHost dialogHost = (DialogHost) ReflectionHelper.field(-7331708129969029451L, multiplier).get(this);
      Object[] selectionArgs =
          ReflectionHelper.args(ReflectionHelper.field(-7230767202121064964L, multiplier).get(null), selectionKey);
      Method selection = ReflectionHelper.method(-7334783646206338781L, multiplier);
      Object previous;
      try {
        previous = selection.invoke(dialogHost, selectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ActionEvent2 selectedValue = (ActionEvent2) previous;

      ((DefaultListModel) ReflectionHelper.field(-7254179822913398565L, multiplier).get(this)).clear();
      ((DefaultListModel) ReflectionHelper.field(-7254179822913398565L, multiplier).get(this)).addAll(list);
      Object itemList = ReflectionHelper.field(-7256403400712213937L, multiplier).get(this);
      Object[] listUpdateArgs = ReflectionHelper.args(listUpdateKey);
      Method listUpdate = ReflectionHelper.method(-7256220766713763485L, multiplier);
      try {
        listUpdate.invoke(itemList, listUpdateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Keep the previous selection when it is still part of the new items
      if (selectedValue != null) {
        Object[] containsArgs = ReflectionHelper.args(selectedValue);
        Method containsCheck = ReflectionHelper.method(-7402546776563647571L, multiplier);
        boolean contained;
        try {
          contained = (Boolean) containsCheck.invoke(list, containsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (contained) {
          ((WindowCloseListener) ReflectionHelper.field(-7256403400712213937L, multiplier).get(this))
              .setSelectedValue(selectedValue, true);
          return;
        }
      }

      Object[] emptyCheckArgs = ReflectionHelper.noArgs();
      Method emptyCheck = ReflectionHelper.method(-7406069950933972364L, multiplier);
      boolean empty;
      try {
        empty = (Boolean) emptyCheck.invoke(list, emptyCheckArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!empty) {
        ((WindowCloseListener) ReflectionHelper.field(-7256403400712213937L, multiplier).get(this)).setSelectedIndex(0);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void selectItem(@Nullable long multiplier, @Nullable ActionEvent2 item) {
    try {
      if (item == null) {
        return;
      }
      ((WindowCloseListener) ReflectionHelper.field(7918215215117065440L, multiplier).get(this))
          .setSelectedValue(item, true);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void rebuildPanel(@Nullable long multiplier, @Nullable BannerOwner owner) {
    try {
      long tableKey = multiplier ^ 0x57c93a974da0L;
      ((JPanel) ReflectionHelper.field(-8015911446442083769L, multiplier).get(this)).removeAll();

      final GroupLayout layout = new GroupLayout((JPanel) ReflectionHelper.field(-8015911446442083769L, multiplier).get(this));
      ((JPanel) ReflectionHelper.field(-8015911446442083769L, multiplier).get(this)).setLayout(layout);

      GroupLayout.SequentialGroup sequentialGroupH = layout.createSequentialGroup();
      GroupLayout.SequentialGroup sequentialGroupV = layout.createSequentialGroup();
      layout.setHorizontalGroup(sequentialGroupH);
      layout.setVerticalGroup(sequentialGroupV);

      sequentialGroupH.addGap(JBUI.scale(20));
      sequentialGroupV.addGap(JBUI.scale(20));

      if (owner != null) {
        Object[] tableArgs = ReflectionHelper.args(
            owner,
            ReflectionHelper.field(-8016157989670889769L, multiplier).get(this),
            tableKey,
            ReflectionHelper.field(-8016198013597172792L, multiplier).get(this)
        );
        Method createTable = ReflectionHelper.method(-8048978013369021664L, multiplier);
        StringTable stringTable;
        try {
          stringTable = (StringTable) createTable.invoke(null, tableArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        sequentialGroupH.addComponent(stringTable);
        sequentialGroupV.addComponent(stringTable);
      }

      sequentialGroupV.addGap(JBUI.scale(8));

      ((JPanel) ReflectionHelper.field(-8015911446442083769L, multiplier).get(this)).revalidate();
      ((JPanel) ReflectionHelper.field(-8015911446442083769L, multiplier).get(this)).repaint();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Packs the three key parts handed to the constructor into one 48-bit key
  private static long combineKey(char high, int middle, char low) {
    return (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
  }

  // Removes the per-position salt from one chunk of a masked string blob
  private static String unmask(String chunk, int key) {
    char[] chars = chunk.toCharArray();
    int position = 0;
    do {
      chars[position] = (char) (chars[position] ^ (key ^ CHUNK_SALT[position % 7]));
      position++;
    } while (position < chars.length);
    return new String(chars).intern();
  }

  // Decodes an entry of the string table once and caches the result
  private static String decrypt(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffff9448) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int base = KEY_TABLE[chars[0] & 0xff];
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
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
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
