package com.intellij.ide.options.panel;

import com.intellij.icons.AllIcons;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.dialog.AiTermsContext;
import com.intellij.ide.dialog.Controller;
import com.intellij.ide.ai.terms.model.ActionTarget;
import com.intellij.ide.ai.terms.BannerOwner;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Panel that stacks a header component above a body component.
 *
 * @param <T> type of the action target
 */
class DetailPanel<T extends ActionTarget> extends SettingValue<T> implements ActionPerformer {
    @NotNull
    private final Controller owner;

    @NotNull
    private final JComponent headerComponent;

    @NotNull
    private final JComponent bodyComponent;

    @NotNull
    private final Disposable disposable;

    private static final String[] encryptedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table; each segment is prefixed by its length.
    static {
        String[] table = new String[11];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char segmentLength = '\u000b';
        int position = -1;
        int segmentKey = 68;
        boolean secondPart = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 24;
                        break;
                    case 1:
                        mask = 118;
                        break;
                    case 2:
                        mask = 107;
                        break;
                    case 3:
                        mask = 120;
                        break;
                    case 4:
                        mask = 13;
                        break;
                    case 5:
                        mask = 108;
                        break;
                    default:
                        mask = 102;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (segmentKey ^ mask));
                index++;
            } while (index < chars.length);
            table[count++] = new String(chars).intern();
            if ((position += segmentLength) < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = "".length();
            segmentLength = '\u0012';
            position = -1;
            segmentKey = 107;
            secondPart = true;
        }
        encryptedStrings = table;
        decodedStrings = new String[11];
    }

    DetailPanel(@NotNull long key, @NotNull ActionTarget target, @NotNull Controller owner) throws IllegalAccessException {
        super(key ^ 0x127bb6502438L, (AiTermsContext) ReflectionHelper.findField(143645331419527511L, key).get(null), target);
        long headerKey = key ^ 0x7148f60d22dL;
        long bodyKey = key ^ 0x6a4a1353c072L;
        long setupKey = key ^ 0xb8067018ddfL;
        long packedKey = key ^ 0x8c1d5415b13L;
        int keyHigh = (int) (packedKey >>> 48);
        int keyMiddle = (int) (packedKey << 16 >>> 32);
        int keyLow = (int) (packedKey << 48 >>> 48);
        if (target == null) {
            throwError(0);
        }
        if (owner == null) {
            throwError(1);
        }
        try {
            Object[] headerArgs = ReflectionHelper.packArgs(headerKey);
            Method headerFactory = ReflectionHelper.findMethod(518905171061007845L, key);
            JComponent header;
            try {
                header = (JComponent) headerFactory.invoke(null, headerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.headerComponent = header;
            Object[] bodyArgs = ReflectionHelper.packArgs(bodyKey);
            Method bodyFactory = ReflectionHelper.findMethod(518023009086884421L, key);
            JComponent body;
            try {
                body = (JComponent) bodyFactory.invoke(null, bodyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.bodyComponent = body;
            this.disposable = Disposer.newDisposable();
            this.owner = owner;
            ((JComponent) ReflectionHelper.findField(519032406712266027L, key).get(this)).setBorder(JBUI.Borders.empty(8, 40, 0, 40));
            ((JComponent) ReflectionHelper.findField(517980659967258011L, key).get(this)).setBorder(JBUI.Borders.empty(0, 4));
            GroupLayout groupLayout = new GroupLayout(this);
            setLayout(groupLayout);
            GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
            GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
            groupLayout.setHorizontalGroup(horizontalGroup);
            groupLayout.setVerticalGroup(verticalGroup);
            Object[] setupArgs = ReflectionHelper.packArgs(setupKey);
            Method setupMethod = ReflectionHelper.findMethod(518140923160149237L, key);
            try {
                setupMethod.invoke(this, setupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] packedArgs = ReflectionHelper.packArgs((char) keyHigh, keyMiddle, (char) keyLow);
            Method packedMethod = ReflectionHelper.findMethod(518124065426271023L, key);
            try {
                packedMethod.invoke(this, packedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            horizontalGroup.addGap(JBUI.scale(4))
                    .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent((JComponent) ReflectionHelper.findField(519032406712266027L, key).get(this))
                    .addComponent((JComponent) ReflectionHelper.findField(517980659967258011L, key).get(this))).addGap(JBUI.scale(4));
            verticalGroup.addComponent((JComponent) ReflectionHelper.findField(519032406712266027L, key).get(this), -1, -1, -2)
                    .addComponent((JComponent) ReflectionHelper.findField(517980659967258011L, key).get(this));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    void setup(long px) {
    }

    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable) ReflectionHelper.findField(-4304782877405159002L, 85381921751113L).get(this));
            super.removeNotify();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void performAction(long px) {
        try {
            long actionKey = px ^ 0x39dc7f903ac8L;
            ActionTarget target = (ActionTarget) ReflectionHelper.findField(-7399449402242810438L, px).get(this);
            Object[] args = ReflectionHelper.packArgs(actionKey);
            Method method = ReflectionHelper.findMethod(-7475353573376719332L, px);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @NotNull
    private static JComponent createPanel(long px) {
        try {
            long argsKey = px ^ 0x5fdca52971d4L;
            String[] flags = StringTable.entries();
            Object[] args = ReflectionHelper.packArgs(argsKey);
            Method method = ReflectionHelper.findMethod(-3185305294188212929L, px);
            JBPanel panel;
            try {
                panel = (JBPanel) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int code;
            try {
                if (px <= 0L) {
                    return panel;
                }
                code = 0;
                if (flags != null) {
                    panel.setVisible(code != 0);
                    if (panel != null) {
                        return panel;
                    }
                    code = 2;
                }
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
            Object[] checkArgs = ReflectionHelper.packArgs(code);
            Method checkMethod = ReflectionHelper.findMethod(-3090385966539396833L, px);
            try {
                checkMethod.invoke(null, checkArgs);
                return panel;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void addBackButton(long px) {
        try {
            long packedKey = px ^ 0x24f88c303d44L;
            int keyHigh = (int) (packedKey >>> 48);
            int keyMiddle = (int) (packedKey << 16 >>> 32);
            int keyLow = (int) (packedKey << 48 >>> 48);
            ActionTarget target = (ActionTarget) ReflectionHelper.findField(-8342417229565646644L, px).get(this);
            // Rebuilds the back button row whenever the back action changes; hides it when there is none.
            Object[] args = ReflectionHelper.packArgs((char) keyHigh, keyMiddle, ReflectionHelper.findField(-8345436882688820760L, px).get(null), (Consumer<Runnable>) runnable -> {
                try {
                    long baseKey = 112351690971365L;
                    long textKey = baseKey ^ 0x201fb407ad35L;
                    int textHigh = (int) (textKey >>> 48);
                    int textMiddle = (int) (textKey << 16 >>> 32);
                    int textLow = (int) (textKey << 48 >>> 48);
                    long buttonKey = baseKey ^ 0x74c06fcf2644L;
                    int buttonHigh = (int) (buttonKey >>> 48);
                    int buttonMiddle = (int) (buttonKey << 16 >>> 32);
                    int buttonLow = (int) (buttonKey << 48 >>> 48);
                    String[] flags = StringTable.entries();
                    ((JComponent) ReflectionHelper.findField(6695952036634785524L, baseKey).get(this)).removeAll();
                    GroupLayout groupLayout = new GroupLayout((JComponent) ReflectionHelper.findField(6695952036634785524L, baseKey).get(this));
                    ((JComponent) ReflectionHelper.findField(6695952036634785524L, baseKey).get(this)).setLayout(groupLayout);
                    GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
                    GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
                    groupLayout.setHorizontalGroup(horizontalGroup);
                    groupLayout.setVerticalGroup(verticalGroup);
                    if (flags != null && runnable == null) {
                        ((JComponent) ReflectionHelper.findField(6695952036634785524L, baseKey).get(this)).setVisible(false);
                    } else {
                        if (flags != null) {
                            ((JComponent) ReflectionHelper.findField(6695952036634785524L, baseKey).get(this)).setVisible(true);
                        }
                        Object[] textArgs = ReflectionHelper.packArgs((char) textHigh, textMiddle, (char) textLow,
                                decryptString(358607520 - (char) -5197, 358476450 + (char) -23594, (int) baseKey), new Object[0]);
                        Method textMethod = ReflectionHelper.findMethod(6440256344763351492L, baseKey);
                        Object text;
                        try {
                            text = textMethod.invoke(null, textArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] buttonArgs = ReflectionHelper.packArgs((char) buttonHigh, buttonMiddle, (char) buttonLow, text);
                        Method buttonMethod = ReflectionHelper.findMethod(6603711803011546045L, baseKey);
                        JButton button;
                        try {
                            button = (JButton) buttonMethod.invoke(this, buttonArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        button.putClientProperty(decryptString(358607520 - (char) -5196, -358476450 + -(char) -11681, (int) baseKey), new JBColor(671088640, 872415231));
                        button.setIcon(AllIcons.Actions.Back);
                        button.addActionListener(event -> runnable.run());
                        horizontalGroup.addComponent(button);
                        verticalGroup.addComponent(button);
                        if (flags == null) {
                            ((JComponent) ReflectionHelper.findField(6695952036634785524L, baseKey).get(this)).setVisible(false);
                        }
                    }
                    ((JComponent) ReflectionHelper.findField(6695952036634785524L, baseKey).get(this)).revalidate();
                    ((JComponent) ReflectionHelper.findField(6695952036634785524L, baseKey).get(this)).repaint();
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }, (char) keyLow);
            Method method = ReflectionHelper.findMethod(-8337999872973733726L, px);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @NotNull
    private static JComponent createContentPanel(long px) {
        try {
            long argsKey = px ^ 0x3282391a638bL;
            try {
                Object[] args = ReflectionHelper.packArgs(argsKey);
                Method method = ReflectionHelper.findMethod(-4497714042515841184L, px);
                JBPanel panel;
                try {
                    panel = (JBPanel) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (px > 0L && panel == null) {
                    Object[] checkArgs = ReflectionHelper.packArgs(3);
                    Method checkMethod = ReflectionHelper.findMethod(-4088192001757791424L, px);
                    try {
                        checkMethod.invoke(null, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return panel;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void rebuildItems(char firstByte, int secondByte, char thirdByte) {
        try {
            long packed = (long) firstByte << 48 | (long) secondByte << 32 >>> 16 | (long) thirdByte << 48 >>> 48;
            long argsKey = packed ^ 0x27b93e70eb88L;
            int keyHigh = (int) (argsKey >>> 48);
            int keyMiddle = (int) (argsKey << 16 >>> 32);
            int keyLow = (int) (argsKey << 48 >>> 48);
            ActionTarget target = (ActionTarget) ReflectionHelper.findField(6554361417135619584L, packed).get(this);
            // Replaces the content whenever the banner owner changes; leaves it empty when there is none.
            Object[] args = ReflectionHelper.packArgs((char) keyHigh, keyMiddle, ReflectionHelper.findField(6552626779266470742L, packed).get(null), (Consumer<BannerOwner>) bannerOwner -> {
                try {
                    long baseKey = 72760078759772L;
                    long contentKey = baseKey ^ 0x1ac9594729edL;
                    long bannerKey = baseKey ^ 0x429ba33c6e9fL;
                    int bannerHigh = (int) (bannerKey >>> 48);
                    int bannerMiddle = (int) (bannerKey << 16 >>> 32);
                    int bannerLow = (int) (bannerKey << 48 >>> 48);
                    ((JComponent) ReflectionHelper.findField(-912491882746930691L, baseKey).get(this)).removeAll();
                    GroupLayout groupLayout = new GroupLayout((JComponent) ReflectionHelper.findField(-912491882746930691L, baseKey).get(this));
                    String[] flags = StringTable.entries();
                    ((JComponent) ReflectionHelper.findField(-912491882746930691L, baseKey).get(this)).setLayout(groupLayout);
                    GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
                    GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
                    groupLayout.setHorizontalGroup(horizontalGroup);
                    groupLayout.setVerticalGroup(verticalGroup);
                    if (flags == null) {
                        return;
                    }
                    if (bannerOwner != null) {
                        Object[] contentArgs = ReflectionHelper.packArgs(bannerOwner, ReflectionHelper.findField(-912220277000570498L, baseKey).get(this), contentKey,
                                ReflectionHelper.findField(-912162213938276685L, baseKey).get(this));
                        Method contentMethod = ReflectionHelper.findMethod(-864405100680597651L, baseKey);
                        StringTable content;
                        try {
                            content = (StringTable) contentMethod.invoke(null, contentArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (flags != null) {
                            if (content instanceof AbstractBannerPanel) {
                                AbstractBannerPanel bannerPanel = (AbstractBannerPanel) content;
                                Object[] bannerArgs = ReflectionHelper.packArgs((char) bannerHigh, bannerMiddle, true, (char) bannerLow);
                                Method bannerMethod = ReflectionHelper.findMethod(-912018895331280113L, baseKey);
                                try {
                                    bannerMethod.invoke(bannerPanel, bannerArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            horizontalGroup.addComponent(content, -1, -1, 32767);
                        }
                        verticalGroup.addComponent(content, -1, -1, 32767);
                    }
                    ((JComponent) ReflectionHelper.findField(-912491882746930691L, baseKey).get(this)).revalidate();
                    ((JComponent) ReflectionHelper.findField(-912491882746930691L, baseKey).get(this)).repaint();
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }, (char) keyLow);
            Method method = ReflectionHelper.findMethod(6522753824999265902L, packed);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Throws IllegalArgumentException for codes other than 2 and 3, IllegalStateException for those.
    private static void throwError(int code) {
        long key = 15386051495985L;
        String[] flags = StringTable.entries();
        String format;
        switch (code) {
            case 2:
            case 3:
                format = decryptString(-1478600670 - 27112, 1478600670 + (char) -13015, (int) key);
                break;
            default:
                format = decryptString(-1478600670 - 27111, 1478600670 + (char) -26953, (int) key);
                break;
        }
        int size = code;
        if (flags != null) {
            switch (size) {
                case 2:
                case 3:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        }
        Object[] args = new Object[size];
        if (flags != null) {
            switch (code) {
                case 1:
                    args[0] = decryptString(-1478600670 - 27110, -1478600670 + -(char) -29174, (int) key);
                    break;
                case 2:
                case 3:
                    args[0] = decryptString(-1478600670 - 27107, -1478600670 - 29085, (int) key);
                    break;
                default:
                    args[0] = decryptString(-1478600670 - 27109, -1478600670 + -(char) -15202, (int) key);
                    break;
            }
        }
        switch (code) {
            case 2:
                args[1] = decryptString(-1478600670 - 27121, -1478600670 + -(char) -15112, (int) key);
                if (flags == null) {
                    args[1] = decryptString(-1478600670 - 27122, 1478600670 + (char) -21431, (int) key);
                }
                break;
            case 3:
                args[1] = decryptString(-1478600670 - 27122, 1478600670 + (char) -21431, (int) key);
                break;
            default:
                args[1] = decryptString(-1478600670 - 27108, 1478600670 + 30444, (int) key);
                if (flags == null) {
                    args[1] = decryptString(-1478600670 - 27121, -1478600670 + -(char) -15112, (int) key);
                    args[1] = decryptString(-1478600670 - 27122, 1478600670 + (char) -21431, (int) key);
                }
                break;
        }
        switch (code) {
            case 2:
            case 3:
                break;
            default:
                args[2] = decryptString(-1478600670 - 27119, 1478600670 + 23984, (int) key);
                break;
        }
        String message = String.format(format, args);
        RuntimeException exception;
        switch (code) {
            case 2:
            case 3:
                exception = new IllegalStateException(message);
                break;
            default:
                exception = new IllegalArgumentException(message);
                break;
        }
        throw exception;
    }

    private static IllegalArgumentException unwrap(IllegalArgumentException e) {
        return e;
    }

    // Decodes an entry of the string table on first use and caches it.
    private static String decryptString(int slotSeed, int keySeed, int mix) {
        int slot = (slotSeed ^ mix ^ 0xffffa608) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 171;
                    break;
                case 1:
                    offset = 14;
                    break;
                case 2:
                    offset = 233;
                    break;
                case 3:
                    offset = 94;
                    break;
                case 4:
                    offset = 195;
                    break;
                case 5:
                    offset = 119;
                    break;
                case 6:
                    offset = 44;
                    break;
                case 7:
                    offset = 50;
                    break;
                case 8:
                    offset = 74;
                    break;
                case 9:
                    offset = 138;
                    break;
                case 10:
                    offset = 246;
                    break;
                case 11:
                    offset = 8;
                    break;
                case 12:
                    offset = 25;
                    break;
                case 13:
                    offset = 90;
                    break;
                case 14:
                    offset = 39;
                    break;
                case 15:
                    offset = 129;
                    break;
                case 16:
                    offset = 243;
                    break;
                case 17:
                    offset = 161;
                    break;
                case 18:
                    offset = 253;
                    break;
                case 19:
                    offset = 204;
                    break;
                case 20:
                    offset = 235;
                    break;
                case 21:
                    offset = 149;
                    break;
                case 22:
                    offset = 93;
                    break;
                case 23:
                    offset = 135;
                    break;
                case 24:
                    offset = 240;
                    break;
                case 25:
                    offset = 65;
                    break;
                case 26:
                    offset = 234;
                    break;
                case 27:
                    offset = 199;
                    break;
                case 28:
                    offset = 31;
                    break;
                case 29:
                    offset = 87;
                    break;
                case 30:
                    offset = 97;
                    break;
                case 31:
                    offset = 212;
                    break;
                case 32:
                    offset = 9;
                    break;
                case 33:
                    offset = 67;
                    break;
                case 34:
                    offset = 158;
                    break;
                case 35:
                    offset = 230;
                    break;
                case 36:
                    offset = 141;
                    break;
                case 37:
                    offset = 60;
                    break;
                case 38:
                    offset = 174;
                    break;
                case 39:
                    offset = 56;
                    break;
                case 40:
                    offset = 42;
                    break;
                case 41:
                    offset = 34;
                    break;
                case 42:
                    offset = 146;
                    break;
                case 43:
                    offset = 89;
                    break;
                case 44:
                    offset = 117;
                    break;
                case 45:
                    offset = 41;
                    break;
                case 46:
                    offset = 91;
                    break;
                case 47:
                    offset = 220;
                    break;
                case 48:
                    offset = 99;
                    break;
                case 49:
                    offset = 29;
                    break;
                case 50:
                    offset = 215;
                    break;
                case 51:
                    offset = 144;
                    break;
                case 52:
                    offset = 186;
                    break;
                case 53:
                    offset = 248;
                    break;
                case 54:
                    offset = 24;
                    break;
                case 55:
                    offset = 206;
                    break;
                case 56:
                    offset = 216;
                    break;
                case 57:
                    offset = 188;
                    break;
                case 58:
                    offset = 45;
                    break;
                case 59:
                    offset = 21;
                    break;
                case 60:
                    offset = 30;
                    break;
                case 61:
                    offset = 151;
                    break;
                case 62:
                    offset = 62;
                    break;
                case 63:
                    offset = 136;
                    break;
                case 64:
                    offset = 189;
                    break;
                case 65:
                    offset = 83;
                    break;
                case 66:
                    offset = 19;
                    break;
                case 67:
                    offset = 111;
                    break;
                case 68:
                    offset = 143;
                    break;
                case 69:
                    offset = 18;
                    break;
                case 70:
                    offset = 142;
                    break;
                case 71:
                    offset = 1;
                    break;
                case 72:
                    offset = 145;
                    break;
                case 73:
                    offset = 194;
                    break;
                case 74:
                    offset = 241;
                    break;
                case 75:
                    offset = 61;
                    break;
                case 76:
                    offset = 170;
                    break;
                case 77:
                    offset = 249;
                    break;
                case 78:
                    offset = 12;
                    break;
                case 79:
                    offset = 176;
                    break;
                case 80:
                    offset = 137;
                    break;
                case 81:
                    offset = 169;
                    break;
                case 82:
                    offset = 252;
                    break;
                case 83:
                    offset = 115;
                    break;
                case 84:
                    offset = 75;
                    break;
                case 85:
                    offset = 255;
                    break;
                case 86:
                    offset = 198;
                    break;
                case 87:
                    offset = 49;
                    break;
                case 88:
                    offset = 228;
                    break;
                case 89:
                    offset = 40;
                    break;
                case 90:
                    offset = 183;
                    break;
                case 91:
                    offset = 33;
                    break;
                case 92:
                    offset = 175;
                    break;
                case 93:
                    offset = 17;
                    break;
                case 94:
                    offset = 208;
                    break;
                case 95:
                    offset = 66;
                    break;
                case 96:
                    offset = 86;
                    break;
                case 97:
                    offset = 140;
                    break;
                case 98:
                    offset = 203;
                    break;
                case 99:
                    offset = 250;
                    break;
                case 100:
                    offset = 77;
                    break;
                case 101:
                    offset = 226;
                    break;
                case 102:
                    offset = 239;
                    break;
                case 103:
                    offset = 202;
                    break;
                case 104:
                    offset = 22;
                    break;
                case 105:
                    offset = 73;
                    break;
                case 106:
                    offset = 201;
                    break;
                case 107:
                    offset = 16;
                    break;
                case 108:
                    offset = 242;
                    break;
                case 109:
                    offset = 105;
                    break;
                case 110:
                    offset = 180;
                    break;
                case 111:
                    offset = 168;
                    break;
                case 112:
                    offset = 154;
                    break;
                case 113:
                    offset = 181;
                    break;
                case 114:
                    offset = 167;
                    break;
                case 115:
                    offset = 187;
                    break;
                case 116:
                    offset = 2;
                    break;
                case 117:
                    offset = 134;
                    break;
                case 118:
                    offset = 207;
                    break;
                case 119:
                    offset = 211;
                    break;
                case 120:
                    offset = 107;
                    break;
                case 121:
                    offset = 88;
                    break;
                case 122:
                    offset = 209;
                    break;
                case 123:
                    offset = 165;
                    break;
                case 124:
                    offset = 69;
                    break;
                case 125:
                    offset = 82;
                    break;
                case 126:
                    offset = 162;
                    break;
                case 127:
                    offset = 159;
                    break;
                case 128:
                    offset = 213;
                    break;
                case 129:
                    offset = 110;
                    break;
                case 130:
                    offset = 100;
                    break;
                case 131:
                    offset = 54;
                    break;
                case 132:
                    offset = 28;
                    break;
                case 133:
                    offset = 57;
                    break;
                case 134:
                    offset = 80;
                    break;
                case 135:
                    offset = 53;
                    break;
                case 136:
                    offset = 102;
                    break;
                case 137:
                    offset = 245;
                    break;
                case 138:
                    offset = 10;
                    break;
                case 139:
                    offset = 55;
                    break;
                case 140:
                    offset = 163;
                    break;
                case 141:
                    offset = 108;
                    break;
                case 142:
                    offset = 95;
                    break;
                case 143:
                    offset = 179;
                    break;
                case 144:
                    offset = 112;
                    break;
                case 145:
                    offset = 36;
                    break;
                case 146:
                    offset = 131;
                    break;
                case 147:
                    offset = 46;
                    break;
                case 148:
                    offset = 227;
                    break;
                case 149:
                    offset = 155;
                    break;
                case 150:
                    offset = 122;
                    break;
                case 151:
                    offset = 217;
                    break;
                case 152:
                    offset = 58;
                    break;
                case 153:
                    offset = 178;
                    break;
                case 154:
                    offset = 76;
                    break;
                case 155:
                    offset = 196;
                    break;
                case 156:
                    offset = 11;
                    break;
                case 157:
                    offset = 192;
                    break;
                case 158:
                    offset = 128;
                    break;
                case 159:
                    offset = 48;
                    break;
                case 160:
                    offset = 35;
                    break;
                case 161:
                    offset = 132;
                    break;
                case 162:
                    offset = 218;
                    break;
                case 163:
                    offset = 121;
                    break;
                case 164:
                    offset = 191;
                    break;
                case 165:
                    offset = 68;
                    break;
                case 166:
                    offset = 5;
                    break;
                case 167:
                    offset = 190;
                    break;
                case 168:
                    offset = 63;
                    break;
                case 169:
                    offset = 32;
                    break;
                case 170:
                    offset = 193;
                    break;
                case 171:
                    offset = 173;
                    break;
                case 172:
                    offset = 197;
                    break;
                case 173:
                    offset = 224;
                    break;
                case 174:
                    offset = 20;
                    break;
                case 175:
                    offset = 26;
                    break;
                case 176:
                    offset = 247;
                    break;
                case 177:
                    offset = 101;
                    break;
                case 178:
                    offset = 106;
                    break;
                case 179:
                    offset = 114;
                    break;
                case 180:
                    offset = 184;
                    break;
                case 181:
                    offset = 7;
                    break;
                case 182:
                    offset = 222;
                    break;
                case 183:
                    offset = 71;
                    break;
                case 184:
                    offset = 251;
                    break;
                case 185:
                    offset = 126;
                    break;
                case 186:
                    offset = 219;
                    break;
                case 187:
                    offset = 229;
                    break;
                case 188:
                    offset = 160;
                    break;
                case 189:
                    offset = 27;
                    break;
                case 190:
                    offset = 109;
                    break;
                case 191:
                    offset = 37;
                    break;
                case 192:
                    offset = 70;
                    break;
                case 193:
                    offset = 147;
                    break;
                case 194:
                    offset = 172;
                    break;
                case 195:
                    offset = 81;
                    break;
                case 196:
                    offset = 103;
                    break;
                case 197:
                    offset = 0;
                    break;
                case 198:
                    offset = 72;
                    break;
                case 199:
                    offset = 127;
                    break;
                case 200:
                    offset = 64;
                    break;
                case 201:
                    offset = 104;
                    break;
                case 202:
                    offset = 205;
                    break;
                case 203:
                    offset = 238;
                    break;
                case 204:
                    offset = 124;
                    break;
                case 205:
                    offset = 125;
                    break;
                case 206:
                    offset = 6;
                    break;
                case 207:
                    offset = 3;
                    break;
                case 208:
                    offset = 130;
                    break;
                case 209:
                    offset = 231;
                    break;
                case 210:
                    offset = 139;
                    break;
                case 211:
                    offset = 210;
                    break;
                case 212:
                    offset = 225;
                    break;
                case 213:
                    offset = 15;
                    break;
                case 214:
                    offset = 118;
                    break;
                case 215:
                    offset = 96;
                    break;
                case 216:
                    offset = 244;
                    break;
                case 217:
                    offset = 166;
                    break;
                case 218:
                    offset = 237;
                    break;
                case 219:
                    offset = 113;
                    break;
                case 220:
                    offset = 84;
                    break;
                case 221:
                    offset = 153;
                    break;
                case 222:
                    offset = 214;
                    break;
                case 223:
                    offset = 200;
                    break;
                case 224:
                    offset = 43;
                    break;
                case 225:
                    offset = 92;
                    break;
                case 226:
                    offset = 13;
                    break;
                case 227:
                    offset = 164;
                    break;
                case 228:
                    offset = 51;
                    break;
                case 229:
                    offset = 116;
                    break;
                case 230:
                    offset = 236;
                    break;
                case 231:
                    offset = 182;
                    break;
                case 232:
                    offset = 79;
                    break;
                case 233:
                    offset = 156;
                    break;
                case 234:
                    offset = 23;
                    break;
                case 235:
                    offset = 223;
                    break;
                case 236:
                    offset = 254;
                    break;
                case 237:
                    offset = 123;
                    break;
                case 238:
                    offset = 185;
                    break;
                case 239:
                    offset = 232;
                    break;
                case 240:
                    offset = 177;
                    break;
                case 241:
                    offset = 221;
                    break;
                case 242:
                    offset = 78;
                    break;
                case 243:
                    offset = 38;
                    break;
                case 244:
                    offset = 59;
                    break;
                case 245:
                    offset = 133;
                    break;
                case 246:
                    offset = 150;
                    break;
                case 247:
                    offset = 85;
                    break;
                case 248:
                    offset = 157;
                    break;
                case 249:
                    offset = 47;
                    break;
                case 250:
                    offset = 98;
                    break;
                case 251:
                    offset = 148;
                    break;
                case 252:
                    offset = 120;
                    break;
                case 253:
                    offset = 152;
                    break;
                case 254:
                    offset = 52;
                    break;
                default:
                    offset = 4;
                    break;
            }
            int mixedKey = keySeed ^ mix;
            int evenKey = (mixedKey & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixedKey & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int index = 0; index < chars.length; index++) {
                if (index % 2 == 0) {
                    chars[index] = (char) (chars[index] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (chars[index] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
