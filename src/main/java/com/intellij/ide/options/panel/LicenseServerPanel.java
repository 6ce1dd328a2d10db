/*
 * Builds a Swing panel for entering a license server address, wrapped in a LoadingDecorator, and
 * keeps its buttons, text field and loading indicator in step with a LicenseOwner. The constructor
 * lays out a label, the server field, a row of two buttons, a separator and a row of three
 * buttons, then registers lambdas on the owner that write boolean state fields and call back into
 * the refresh methods. Nearly every call and field access goes through ReflectionHelper, keyed by
 * a long derived from a seed. Methods taking (char, int, char) rebuild that seed from its 16-, 32-
 * and 16-bit parts. Visible text comes from an encoded string table that decrypt decodes lazily.
 */
package com.intellij.ide.options.panel;

import com.intellij.ide.license.FlowGuard;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.dialog.AiTermsContext;
import com.intellij.ide.dialog.ReflectionLinker;
import com.intellij.ide.ai.terms.LicenseOwner;
import com.intellij.ide.ai.terms.SettingsItem;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StatusText;

import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends StringTable parameterised by LicenseOwner. The constructor hands the superclass a
 * seed-derived key together with the owner it also uses for its own subscriptions.
 */
class LicenseServerPanel extends StringTable<LicenseOwner> {

    @NotNull private final ReflectionLinker linker = new ReflectionLinker();
    @NotNull private final JButton connectButton;
    /**
     * Nullable because it holds whatever the help-button factory returns. The only shown code that
     * enables an optional button reads it and checks it for null first.
     */
    @Nullable private final JButton helpButton;
    @NotNull private final JButton addButton;
    @NotNull private final JButton removeButton;
    @NotNull private final JBTextField serverField;
    @NotNull private final JButton closeButton;
    /**
     * Wraps the whole layout panel. Its component, not the panel itself, is what gets added to
     * this container.
     */
    @NotNull private final LoadingDecorator loadingDecorator;
    /**
     * None of these flags is referenced by name anywhere in this file. They are read and written
     * only through ReflectionHelper field lookups keyed by long constants.
     */
    private boolean loading;
    private boolean connected;
    private boolean editable;
    private boolean valid;
    private boolean updating;
    private boolean buttonsEnabled;
    private boolean busy;
    /**
     * Holds the interned chunks built by the static block. STRING_CACHE has the same length, so
     * one slot number indexes both arrays.
     */
    private static final String[] ENCRYPTED_STRINGS;
    private static final String[] STRING_CACHE;

    // Key offsets of the string table, indexed by the first character of an entry.
    private static final int[] KEY_TABLE = {
            37, 30, 39, 120, 93, 175, 156, 197, 171, 214,
            234, 185, 73, 231, 127, 8, 221, 117, 66, 141,
            226, 75, 137, 176, 169, 108, 239, 103, 249, 82,
            46, 38, 29, 114, 98, 153, 125, 177, 112, 204,
            252, 86, 109, 27, 18, 183, 92, 194, 80, 26,
            128, 162, 201, 248, 61, 42, 57, 51, 6, 110,
            170, 45, 242, 199, 123, 102, 63, 251, 228, 5,
            59, 118, 35, 134, 124, 76, 32, 107, 17, 65,
            225, 154, 159, 211, 149, 10, 113, 165, 33, 224,
            41, 145, 99, 210, 157, 212, 72, 44, 20, 235,
            193, 150, 241, 91, 160, 184, 14, 144, 238, 230,
            227, 205, 158, 28, 31, 243, 198, 16, 143, 34,
            189, 202, 236, 70, 142, 187, 179, 88, 11, 64,
            233, 255, 55, 237, 195, 182, 166, 180, 240, 95,
            1, 196, 85, 164, 90, 191, 135, 122, 232, 84,
            253, 250, 244, 47, 48, 111, 216, 126, 130, 36,
            23, 254, 104, 200, 208, 22, 105, 132, 68, 62,
            56, 155, 146, 247, 71, 220, 218, 116, 245, 168,
            106, 115, 147, 186, 81, 138, 203, 100, 69, 173,
            167, 9, 133, 217, 4, 192, 178, 151, 213, 188,
            49, 67, 79, 219, 139, 174, 50, 77, 19, 52,
            181, 140, 172, 25, 121, 131, 206, 190, 96, 101,
            97, 43, 15, 58, 7, 12, 152, 207, 89, 83,
            163, 24, 13, 215, 246, 0, 148, 223, 78, 2,
            40, 119, 94, 53, 54, 129, 161, 74, 209, 21,
            3, 87, 229, 60, 222, 136
    };

    // Builds the encoded string table from its two sources; each chunk is prefixed by its length.
    static {
        // Sixteen slots, one per chunk. count grows by one for every chunk across both sources, so
        // the sources together must hold at most sixteen chunks.
        String[] decoded = new String[16];
        int count = 0;
        String[] sources = {"", ""};
        int[] sourceKeys = {23, 44};
        int[] masks = {62, 4, 61, 127, 90, 109, 43};
        for (int source = 0; source < sources.length; source++) {
            String text = sources[source];
            int length = text.length();
            // The first chunk of each source is 24 characters long. Every later length is read
            // from the text itself, at the character that follows the previous chunk.
            char chunkLength = '\u0018';
            // Starts at -1 so the increment at the top of the loop lands on 0 for the first chunk.
            // For later chunks the same increment steps past the length character.
            int position = -1;
            while (true) {
                position++;
                char[] chars = text.substring(position, position + chunkLength).toCharArray();
                int index = 0;
                do {
                    // Each character is XORed with the source's key XORed with a mask that cycles
                    // every seven characters. For example, index 8 of source 0 uses masks[1] = 4,
                    // so that character is XORed with 23 ^ 4 = 19.
                    chars[index] = (char) (chars[index] ^ (sourceKeys[source] ^ masks[index % 7]));
                    index++;
                } while (index < chars.length);
                decoded[count++] = new String(chars).intern();
                // Moves past the chunk just read and stops once the end of the text is reached.
                // Otherwise the character at the new position supplies the next chunk length.
                if ((position += chunkLength) >= length) {
                    break;
                }
                chunkLength = text.charAt(position);
            }
        }
        ENCRYPTED_STRINGS = decoded;
        // Starts all-null; decrypt fills a slot the first time it is asked for it and returns the
        // cached value afterwards.
        STRING_CACHE = new String[16];
    }

    LicenseServerPanel(
        @NotNull AiTermsContext context,
        @NotNull LicenseOwner dialog,
        long seed,
        @NotNull Disposable disposable
    ) {
        // Each key below is the seed XORed with its own constant, so one seed yields a distinct
        // key for every reflective call.
        super(seed ^ 0x131514e23f5aL, dialog);
        long panelKey = seed ^ 0x629b650d4a63L;
        // Splits the 48-bit key into its top 16 bits, middle 32 bits and low 16 bits. For example,
        // 0x0001_00000002_0003 gives high 1, middle 2, low 3; the (char, int, char) methods
        // reassemble those three parts.
        int panelHigh = (int) (panelKey >>> 48);
        int panelMiddle = (int) (panelKey << 16 >>> 32);
        int panelLow = (int) (panelKey << 48 >>> 48);
        long textKey = seed ^ 0x19a2dd6221ddL;
        int textHigh = (int) (textKey >>> 48);
        int textMiddle = (int) (textKey << 16 >>> 32);
        int textLow = (int) (textKey << 48 >>> 48);
        long fieldSetupKey = seed ^ 0x4c3ac5a131d7L;
        long connectKey = seed ^ 0x4df29f73aeebL;
        int connectHigh = (int) (connectKey >>> 48);
        int connectMiddle = (int) (connectKey << 16 >>> 32);
        int connectLow = (int) (connectKey << 48 >>> 48);
        long helpKey = seed ^ 0x6a8ff0181245L;
        long buttonKey = seed ^ 0x4d7d06aaaaacL;
        int buttonHigh = (int) (buttonKey >>> 48);
        int buttonMiddle = (int) (buttonKey << 16 >>> 32);
        int buttonLow = (int) (buttonKey << 48 >>> 48);
        long closeKey = seed ^ 0xecb6733a206L;
        long rowKey = seed ^ 0x640415286714L;
        long listenerKey = seed ^ 0x19fe32953783L;
        long itemKey = seed ^ 0x231a47ff67acL;
        int itemHigh = (int) (itemKey >>> 48);
        int itemMiddle = (int) (itemKey << 16 >>> 32);
        int itemLow = (int) (itemKey << 48 >>> 48);
        long pairKey = seed ^ 0x24cba0f8634dL;
        // The result is only tested for null; when it is null, several branches below skip their
        // extra checks or assignments.
        String[] flags = StringTable.flags();
        // Each required argument that is null raises an IllegalArgumentException through
        // formatError, with code 0 for the context, 1 for the dialog and 2 for the disposable.
        if (context == null) formatError(0);
        if (dialog == null) formatError(1);
        if (disposable == null) formatError(2);

        // Any Throwable from the reflective steps, including the unwrapped targets of
        // InvocationTargetException, is rethrown unchanged through sneakyThrow.
        try {
            // The panel factory receives the panel key's three parts around a GridBagLayout. It is
            // static and is invoked with a null receiver.
            Object[] panelArgs = ReflectionHelper.args((char) panelHigh, panelMiddle, new GridBagLayout(), (char) panelLow);
            Method panelFactory = ReflectionHelper.method(-2967770961547914451L, seed);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                // Rethrows the exception the target method actually threw, so callers see it
                // instead of the reflection wrapper. Every similar catch in this file does the
                // same.
                throw e.getTargetException();
            }
            // A 1×1 grid makes the single child added below fill the whole panel.
            setLayout(new GridLayout(1, 1));
            // The decorator is bound to disposable, so its lifetime follows that parent. It is
            // given 300 as its start delay.
            loadingDecorator = new LoadingDecorator(panel, disposable, 300);

            // Reads a LoadingDecorator back through a keyed field lookup rather than using the
            // local just assigned.
            LoadingDecorator decorator = (LoadingDecorator) ReflectionHelper.field(-3451014798788609786L, seed).get(this);
            // Each visible string is produced in two steps. decrypt returns a table entry, then a
            // static text method receives it with the text key's parts and an empty argument
            // array.
            Object[] loadingTextArgs = ReflectionHelper.args((char) textHigh, textMiddle, (char) textLow,
                    decrypt(-2084275140 - -29410, 2084275140 - 3107, (int) seed), new Object[0]);
            Method loadingTextMethod = ReflectionHelper.method(-3060096185890583252L, seed);
            String loadingText;
            try {
                loadingText = (String) loadingTextMethod.invoke(null, loadingTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            decorator.setLoadingText(loadingText);
            // Only the decorator's component is added, so the layout panel is shown inside the
            // loading overlay.
            add(((LoadingDecorator) ReflectionHelper.field(-3451014798788609786L, seed).get(this)).getComponent());

            // A GroupLayout replaces the GridBagLayout passed to the panel factory. The two
            // sequential groups are installed first and filled further down.
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            Object[] labelArgs = ReflectionHelper.args((char) textHigh, textMiddle, (char) textLow,
                    decrypt(-2084275140 - -29411, 2084275140 - 4985, (int) seed), new Object[0]);
            Method labelMethod = ReflectionHelper.method(-3060096185890583252L, seed);
            String labelText;
            try {
                labelText = (String) labelMethod.invoke(null, labelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JLabel serverLabel = new JLabel(labelText);
            // Thirty columns sets the field's preferred width.
            serverField = new JBTextField(30);
            // A static setup call receives the field setup key and a JBTextField-typed field
            // resolved by key. It runs before the placeholder text and listeners are attached.
            Object[] setupArgs = ReflectionHelper.args(fieldSetupKey, ReflectionHelper.field(-3451341311345104215L, seed).get(this));
            Method setupMethod = ReflectionHelper.method(-2966871657348740636L, seed);
            try {
                setupMethod.invoke(null, setupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The field's StatusText is the placeholder drawn while the field is empty. It
            // receives its own decoded string.
            StatusText emptyText = ((JBTextField) ReflectionHelper.field(-3451341311345104215L, seed).get(this)).getEmptyText();
            Object[] emptyTextArgs = ReflectionHelper.args((char) textHigh, textMiddle, (char) textLow,
                    decrypt(-2084275140 - -29408, -2084275140 - -28204, (int) seed), new Object[0]);
            Method emptyTextMethod = ReflectionHelper.method(-3060096185890583252L, seed);
            String emptyTextValue;
            try {
                emptyTextValue = (String) emptyTextMethod.invoke(null, emptyTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            emptyText.setText(emptyTextValue);
            // Links the label to the text field it describes.
            serverLabel.setLabelFor((JBTextField) ReflectionHelper.field(-3451341311345104215L, seed).get(this));
            Object[] connectTextArgs = ReflectionHelper.args((char) textHigh, textMiddle, (char) textLow,
                    decrypt(-2084275140 - -29409, -2084275140 - -22140, (int) seed), new Object[0]);
            Method connectTextMethod = ReflectionHelper.method(-3060096185890583252L, seed);
            // Kept as Object because it is only passed on to the button factory through args.
            Object connectText;
            try {
                connectText = connectTextMethod.invoke(null, connectTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A static call that takes the dialog alone. It runs before the connect button is
            // created.
            Object[] ownerArgs = ReflectionHelper.args(dialog);
            Method ownerMethod = ReflectionHelper.method(-3016376374957309956L, seed);
            try {
                ownerMethod.invoke(null, ownerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The connect button's action is a Runnable that calls dialog.activate(). The factory
            // is an instance method invoked on this.
            Object[] connectArgs = ReflectionHelper.args(connectText, (char) connectHigh, (Runnable) () -> dialog.activate(),
                    connectMiddle, (char) connectLow);
            Method connectFactory = ReflectionHelper.method(-2934687851801967208L, seed);
            JButton createdConnect;
            try {
                createdConnect = (JButton) connectFactory.invoke(this, connectArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Each final button field is assigned exactly once, straight from its factory result.
            connectButton = createdConnect;
            ((JButton) ReflectionHelper.field(-3451395526026947027L, seed).get(this)).setEnabled(false);
            Object[] helpArgs = ReflectionHelper.args(helpKey);
            Method helpFactory = ReflectionHelper.method(-2933746502551506673L, seed);
            JButton createdHelp;
            try {
                createdHelp = (JButton) helpFactory.invoke(this, helpArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            helpButton = createdHelp;
            Object[] addTextArgs = ReflectionHelper.args((char) textHigh, textMiddle, (char) textLow,
                    decrypt(-2084275140 - -29406, 2084275140 - 28317, (int) seed), new Object[0]);
            Method addTextMethod = ReflectionHelper.method(-3060096185890583252L, seed);
            Object addText;
            try {
                addText = addTextMethod.invoke(null, addTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The add and remove buttons share one factory and one key. They differ only in the
            // text passed as the last argument.
            Object[] addArgs = ReflectionHelper.args((char) buttonHigh, buttonMiddle, (char) buttonLow, addText);
            Method addFactory = ReflectionHelper.method(-2932651116465539243L, seed);
            JButton createdAdd;
            try {
                createdAdd = (JButton) addFactory.invoke(this, addArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            addButton = createdAdd;
            Object[] removeTextArgs = ReflectionHelper.args((char) textHigh, textMiddle, (char) textLow,
                    decrypt(-2084275140 - -29407, 2084275140 - 8780, (int) seed), new Object[0]);
            Method removeTextMethod = ReflectionHelper.method(-3060096185890583252L, seed);
            Object removeText;
            try {
                removeText = removeTextMethod.invoke(null, removeTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] removeArgs = ReflectionHelper.args((char) buttonHigh, buttonMiddle, (char) buttonLow, removeText);
            Method removeFactory = ReflectionHelper.method(-2932651116465539243L, seed);
            JButton createdRemove;
            try {
                createdRemove = (JButton) removeFactory.invoke(this, removeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            removeButton = createdRemove;
            ((JButton) ReflectionHelper.field(-3451182123208932455L, seed).get(this)).setEnabled(false);
            Object[] closeArgs = ReflectionHelper.args(closeKey);
            // The close button comes from a static factory invoked with a null receiver, unlike
            // the instance factories above.
            Method closeFactory = ReflectionHelper.method(-3451285927164792384L, seed);
            JButton createdClose;
            try {
                createdClose = (JButton) closeFactory.invoke(null, closeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            closeButton = createdClose;
            // Builds a row holding two buttons resolved by key. The three-button row below uses
            // the same factory and rowKey.
            Object[] configurationArgs = ReflectionHelper.args(rowKey,
                    new JComponent[]{(JButton) ReflectionHelper.field(-3451395526026947027L, seed).get(this),
                            (JButton) ReflectionHelper.field(-3452763124728432304L, seed).get(this)});
            Method configurationFactory = ReflectionHelper.method(-2961632482906687284L, seed);
            JComponent configurationPanel;
            try {
                configurationPanel = (JComponent) configurationFactory.invoke(null, configurationArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
            // Takes the separator colour from the current theme's license server settings.
            separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
            Object[] controlArgs = ReflectionHelper.args(rowKey,
                    new JComponent[]{(JButton) ReflectionHelper.field(-3451182123208932455L, seed).get(this),
                            (JButton) ReflectionHelper.field(-3452794479750518911L, seed).get(this),
                            (JButton) ReflectionHelper.field(-3452598991784840285L, seed).get(this)});
            Method controlFactory = ReflectionHelper.method(-2961632482906687284L, seed);
            JComponent controlPanel;
            try {
                controlPanel = (JComponent) controlFactory.invoke(null, controlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Horizontally the label sits first, then a scaled 4-pixel gap, then a column in which
            // the field, both button rows and the separator share a leading edge.
            horizontal.addComponent(serverLabel)
                      .addGap(JBUI.scale(4))
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                      .addComponent((JBTextField) ReflectionHelper.field(-3451341311345104215L, seed).get(this))
                                      .addComponent(configurationPanel)
                                      .addComponent(separator)
                                      .addComponent(controlPanel));
            // Vertically the label and field share a baseline row, and each later component is
            // stacked after a scaled 8-pixel gap. PREFERRED_SIZE as the maximum stops each
            // component from growing taller than it wants.
            vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(serverLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent((JBTextField) ReflectionHelper.field(-3451341311345104215L, seed).get(this), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(JBUI.scale(8))
                    .addComponent(configurationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(JBUI.scale(8))
                    .addComponent(separator, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(JBUI.scale(8))
                    .addComponent(controlPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
            // Gives both button rows and the separator the same width, so they line up under the
            // field.
            layout.linkSize(SwingConstants.HORIZONTAL, configurationPanel, separator, controlPanel);
            // Passes the text field resolved by key and the listener key to an instance method on
            // this. The ServerFieldListener is added to the field's document on the next line.
            Object[] listenerArgs = ReflectionHelper.args(ReflectionHelper.field(-3451341311345104215L, seed).get(this), listenerKey);
            Method listenerMethod = ReflectionHelper.method(-2939801384296660062L, seed);
            try {
                listenerMethod.invoke(this, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((JBTextField) ReflectionHelper.field(-3451341311345104215L, seed).get(this)).getDocument().addDocumentListener(new ServerFieldListener(this));
            ((JButton) ReflectionHelper.field(-3452794479750518911L, seed).get(this)).addActionListener(event -> {
                try {
                    long actionSeed = 12088712586403L;
                    Object[] actionArgs = ReflectionHelper.args(actionSeed ^ 0x6bc2f444eb10L);
                    Method action = ReflectionHelper.method(6969477839818852496L, actionSeed);
                    try {
                        action.invoke(dialog, actionArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            ((JButton) ReflectionHelper.field(-3451182123208932455L, seed).get(this)).addActionListener(event -> {
                try {
                    long actionSeed = 71950655652837L;
                    Object[] actionArgs = ReflectionHelper.args(actionSeed ^ 0x2bb7c33a927eL);
                    Method action = ReflectionHelper.method(-8648723348029265719L, actionSeed);
                    try {
                        action.invoke(this, actionArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            // Subscribes a Consumer of SettingsItem on the dialog, together with the item key's
            // parts and a static field value. The same static field value is reused by the pair
            // subscription below.
            Object[] itemArgs = ReflectionHelper.args((char) itemHigh, itemMiddle,
                    ReflectionHelper.field(-2974666762497556365L, seed).get(null),
                    (Consumer<SettingsItem>) item -> {
                        try {
                            long itemSeed = 125351884629383L;
                            long nameKey = itemSeed ^ 0x32fee9ade87aL;
                            long compareKey = itemSeed ^ 0xe01000b9aceL;
                            long refreshKey = itemSeed ^ 0x31d8fe048c89L;
                            int refreshHigh = (int) (refreshKey >>> 48);
                            int refreshMiddle = (int) (refreshKey << 16 >>> 32);
                            int refreshLow = (int) (refreshKey << 48 >>> 48);
                            long stateKey = itemSeed ^ 0x2c296d4c6c83L;
                            String[] itemFlags = StringTable.flags();
                            // Falls back to an empty string whenever the item is null or its
                            // reflected name lookup returns null.
                            String value = "";
                            // When flags is null the callback returns before touching any state.
                            if (itemFlags == null) {
                                return;
                            }
                            if (item != null) {
                                Object[] nameArgs = ReflectionHelper.args(nameKey);
                                Method nameMethod = ReflectionHelper.method(2824776214544440883L, itemSeed);
                                String name;
                                try {
                                    name = (String) nameMethod.invoke(item, nameArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (name != null) {
                                    value = name;
                                }
                            }
                            // Compares the current value using an object read from a field of this
                            // panel. The boolean result is stored in another field before the
                            // refresh call.
                            Object comparator = ReflectionHelper.field(2422225263269115237L, itemSeed).get(this);
                            Object[] compareArgs = ReflectionHelper.args(compareKey, value);
                            Method compareMethod = ReflectionHelper.method(2422125860023617073L, itemSeed);
                            boolean changed;
                            try {
                                changed = (Boolean) compareMethod.invoke(comparator, compareArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            ReflectionHelper.field(2422526113535047970L, itemSeed).setBoolean(this, changed);
                            // Runs the refresh before the state call, so the stored boolean is
                            // already up to date when the value is applied. That state call takes
                            // (String, long), the same shape as setServerText.
                            Object[] refreshArgs = ReflectionHelper.args((char) refreshHigh, refreshMiddle, (char) refreshLow);
                            Method refreshMethod = ReflectionHelper.method(2422649650003381347L, itemSeed);
                            try {
                                refreshMethod.invoke(this, refreshArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] stateArgs = ReflectionHelper.args(value, stateKey);
                            Method stateMethod = ReflectionHelper.method(2422359610742530552L, itemSeed);
                            try {
                                stateMethod.invoke(this, stateArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }, (char) itemLow);
            // The subscription method is invoked on the dialog, so the dialog drives when this
            // callback runs.
            Method itemSubscribe = ReflectionHelper.method(-2980962218290881974L, seed);
            try {
                itemSubscribe.invoke(dialog, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Registers a Consumer of Pair, together with two static field values and the pair
            // key, for two related settings items.
            Object[] pairArgs = ReflectionHelper.args(ReflectionHelper.field(-2974092946989795459L, seed).get(null),
                    ReflectionHelper.field(-2974666762497556365L, seed).get(null),
                    pairKey, (Consumer<Pair>) items -> {
                        try {
                            long pairSeed = 97537768933467L;
                            long activeKey = pairSeed ^ 0x217bc0aed023L;
                            long refreshKey = pairSeed ^ 0x70897debc1a2L;
                            String[] pairFlags = StringTable.flags();
                            // Pair's first and second are untyped here, so they are cast to
                            // SettingsItem before the checks.
                            SettingsItem first = (SettingsItem) items.first;
                            SettingsItem second = (SettingsItem) items.second;
                            boolean primary = false;
                            // Calls the check on the first item when it is present. Otherwise
                            // primary keeps its default of false.
                            if (pairFlags == null || first != null) {
                                Object[] firstArgs = ReflectionHelper.args(activeKey);
                                Method firstCheck = ReflectionHelper.method(-3824184170287504544L, pairSeed);
                                try {
                                    primary = (Boolean) firstCheck.invoke(first, firstArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            // Both results are written into boolean fields before a single
                            // refresh, so that refresh sees the two values together.
                            ReflectionHelper.field(-3728888717630103003L, pairSeed).setBoolean(this, primary);
                            boolean secondary = false;
                            if (pairFlags == null || second != null) {
                                Object[] secondArgs = ReflectionHelper.args(activeKey);
                                Method secondCheck = ReflectionHelper.method(-3824184170287504544L, pairSeed);
                                try {
                                    secondary = (Boolean) secondCheck.invoke(second, secondArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            ReflectionHelper.field(-3728914733837878044L, pairSeed).setBoolean(this, secondary);
                            // The refresh takes a single long key, unlike the (char, int, char)
                            // refresh in the item callback.
                            Object[] refreshArgs = ReflectionHelper.args(refreshKey);
                            Method refreshMethod = ReflectionHelper.method(-3728501079130838712L, pairSeed);
                            try {
                                refreshMethod.invoke(this, refreshArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    });
            Method pairSubscribe = ReflectionHelper.method(-2967547935205594667L, seed);
            try {
                pairSubscribe.invoke(dialog, pairArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Raises FlowGuard.signal with a two-element zero array when the seed is non-negative
            // and flags is null.
            if (seed >= 0L && flags == null) {
                FlowGuard.signal(new int[2]);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Marks a request as in flight, refreshes the loading display, then asks the owner for a
     * pending result. The completion callback clears the mark and refreshes again, so the flag
     * stays true only until that callback runs.
     */
    private void refreshState(long seed) {
        try {
            long loadingKey = seed ^ 0x42fb27851862L;
            long requestKey = seed ^ 0x3bdd02ce1796L;
            // The flag is set before the loading update so that update already sees the request as
            // active.
            ReflectionHelper.field(1551347560004120851L, seed).setBoolean(this, true);
            Object[] loadingArgs = ReflectionHelper.args(loadingKey);
            Method loadingMethod = ReflectionHelper.method(1549667595602374792L, seed);
            try {
                loadingMethod.invoke(this, loadingArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            LicenseOwner owner = (LicenseOwner) ReflectionHelper.field(1389348442321500082L, seed).get(this);
            Object[] requestArgs = ReflectionHelper.args(requestKey);
            Method requestMethod = ReflectionHelper.method(1549385540263458225L, seed);
            Object pending;
            try {
                pending = requestMethod.invoke(owner, requestArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The callback ignores both its result and its error arguments. It clears the flag the
            // same way whichever one it is given.
            Object[] completionArgs = ReflectionHelper.args((BiConsumer<Void, Throwable>) (result, error) -> {
                try {
                    long completionSeed = 120642913853795L;
                    long completionKey = completionSeed ^ 0x4585ebfc689aL;
                    ReflectionHelper.field(7313697481597878763L, completionSeed).setBoolean(this, false);
                    Object[] updateArgs = ReflectionHelper.args(completionKey);
                    Method updateMethod = ReflectionHelper.method(7312017347674980464L, completionSeed);
                    try {
                        updateMethod.invoke(this, updateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method completionMethod = ReflectionHelper.method(1422185169100019583L, seed);
            try {
                completionMethod.invoke(pending, completionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works out whether any busy condition holds and records it in a shown flag. If that flag
     * changed, it runs a follow-up update, then starts or stops the decorator to match.
     */
    private void updateLoading(long seed) {
        try {
            long updateKey = seed ^ 0x6be58970a0f7L;
            int updateHigh = (int) (updateKey >>> 48);
            int updateMiddle = (int) (updateKey << 16 >>> 32);
            int updateLow = (int) (updateKey << 48 >>> 48);
            String[] flags = StringTable.flags();
            // When flags is non-null, activity is the OR of three boolean fields; otherwise only
            // the first field counts.
            boolean active = ReflectionHelper.field(1000401644268675975L, seed).getBoolean(this);
            if (flags != null) {
                active = active
                        || ReflectionHelper.field(1000444836051205446L, seed).getBoolean(this)
                        || ReflectionHelper.field(1001273123388254577L, seed).getBoolean(this);
            }
            boolean shown = ReflectionHelper.field(1001347833930395785L, seed).getBoolean(this);
            if (seed >= 0L && flags != null) {
                // Nothing changes when the stored state already matches. For example, with active
                // false and shown false the method returns before touching the decorator.
                if (shown == active) {
                    return;
                }
                ReflectionHelper.field(1001347833930395785L, seed).setBoolean(this, active);
                if (seed <= 0L) {
                    ((LoadingDecorator) (Object) this).stopLoading();
                    return;
                }
                // After storing the new state, a (char, int, char) update runs; then shown takes
                // the new value. For example, active true and shown false stores true, runs the
                // update, then starts the loading overlay.
                Object[] updateArgs = ReflectionHelper.args((char) updateHigh, updateMiddle, (char) updateLow);
                Method updateMethod = ReflectionHelper.method(999976379918917661L, seed);
                try {
                    updateMethod.invoke(this, updateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                shown = active;
            }
            // startLoading(false) shows the overlay; when flags is non-null the method returns
            // before the stopLoading call.
            if (shown) {
                ((LoadingDecorator) ReflectionHelper.field(1004302700087108850L, seed).get(this)).startLoading(false);
                if (flags != null) {
                    return;
                }
            }
            ((LoadingDecorator) ReflectionHelper.field(1004302700087108850L, seed).get(this)).stopLoading();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the enabled state of the panel's buttons and text field from two boolean fields read by
     * key. Call it after those fields change.
     */
    private void updateButtons(char marker, int coded, char length) {
        try {
            // Rebuilds the 48-bit seed from its three parts. For example, marker 1, coded 2 and
            // length 3 give 0x0001_00000002_0003. The cast to long sign-extends coded, but
            // shifting left by 32 drops those extra bits.
            long seed = ((long) marker << 48) | (((long) coded << 32) >>> 16) | (((long) length << 48) >>> 48);
            String[] flags = StringTable.flags();
            JButton firstButton = (JButton) ReflectionHelper.field(-5973688160599348434L, seed).get(this);
            boolean firstEnabled = ReflectionHelper.field(-5974100279323675221L, seed).getBoolean(this);
            if (flags != null) {
                // With flags non-null, the first and third buttons need the first field true and
                // the second field false. The second, last, optional button and text field need
                // only the second field false.
                firstEnabled = firstEnabled && !ReflectionHelper.field(-5975454918365441922L, seed).getBoolean(this);
            }
            firstButton.setEnabled(firstEnabled);
            JButton secondButton = (JButton) ReflectionHelper.field(-5974541691753588094L, seed).get(this);
            boolean secondEnabled = ReflectionHelper.field(-5975454918365441922L, seed).getBoolean(this);
            if (flags != null) {
                secondEnabled = !secondEnabled;
            }
            secondButton.setEnabled(secondEnabled);
            Object target = this;
            // Only when length is positive are the optional button and the text field resolved.
            // The optional button is updated only if it is non-null.
            if (length > '\0') {
                if (flags != null && (JButton) ReflectionHelper.field(-5974501604266605485L, seed).get(this) != null) {
                    JButton optionalButton = (JButton) ReflectionHelper.field(-5974501604266605485L, seed).get(this);
                    boolean optionalEnabled = !ReflectionHelper.field(-5975454918365441922L, seed).getBoolean(this);
                    optionalButton.setEnabled(optionalEnabled);
                }
                target = ReflectionHelper.field(-5973669661480675414L, seed).get(this);
            }
            JBTextField textField = (JBTextField) target;
            boolean fieldEnabled = ReflectionHelper.field(-5975454918365441922L, seed).getBoolean(this);
            if (flags != null) {
                fieldEnabled = !fieldEnabled;
            }
            textField.setEnabled(fieldEnabled);
            JButton thirdButton = (JButton) ReflectionHelper.field(-5973483471967191398L, seed).get(this);
            boolean thirdEnabled = ReflectionHelper.field(-5974100279323675221L, seed).getBoolean(this);
            if (flags != null) {
                thirdEnabled = thirdEnabled && !ReflectionHelper.field(-5975454918365441922L, seed).getBoolean(this);
            }
            thirdButton.setEnabled(thirdEnabled);
            JButton lastButton = (JButton) ReflectionHelper.field(-5974311015867445600L, seed).get(this);
            boolean lastEnabled = ReflectionHelper.field(-5975454918365441922L, seed).getBoolean(this);
            if (flags != null) {
                lastEnabled = !lastEnabled;
            }
            lastButton.setEnabled(lastEnabled);
            ((JButton) ReflectionHelper.field(-5974311015867445600L, seed).get(this)).setVisible(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Pushes a server value to the owner: it converts the string with a static method and stores
     * the result through an owner method. A re-entrancy flag stops a nested call from storing
     * again while the store is running.
     */
    private void applyServerState(@NotNull char marker, int poly, @NotNull String value, char count) {
        try {
            // Uses the same 16/32/16-bit packing as updateButtons.
            long seed = ((long) marker << 48) | (((long) poly << 32) >>> 16) | (((long) count << 48) >>> 48);
            long applyKey = seed ^ 0x1e24e638f91fL;
            int applyHigh = (int) (applyKey >>> 48);
            int applyMiddle = (int) (applyKey << 16 >>> 32);
            int applyLow = (int) (applyKey << 48 >>> 48);
            String[] flags = StringTable.flags();
            // A null value passes code 3 to a static reporter, the same numbering formatError
            // switches on. Execution continues only if that call returns.
            if (value == null) {
                Object[] reportArgs = ReflectionHelper.args(3);
                Method reportMethod = ReflectionHelper.method(3135857800120670033L, seed);
                try {
                    reportMethod.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Returns early when the re-entrancy flag is set. With flags non-null, a second
            // boolean field can also cause an early return.
            boolean skip = ReflectionHelper.field(3135978241705581675L, seed).getBoolean(this);
            if (flags != null) {
                if (skip) {
                    return;
                }
                skip = ReflectionHelper.field(3136042775197423420L, seed).getBoolean(this);
            }
            if (skip) {
                return;
            }
            // The flag is set before the store and cleared in finally, so an exception from the
            // conversion or the store cannot leave it stuck on.
            ReflectionHelper.field(3135978241705581675L, seed).setBoolean(this, true);
            try {
                LicenseOwner owner = (LicenseOwner) ReflectionHelper.field(3260813693583133109L, seed).get(this);
                char ownerHigh = (char) applyHigh;
                // The store call receives a static field value, the apply key's parts and the
                // converted value, in the order shown.
                Object target = ReflectionHelper.field(3253464561953012706L, seed).get(null);
                Object[] convertArgs = ReflectionHelper.args(value);
                Method convertMethod = ReflectionHelper.method(3254407366415984830L, seed);
                Object converted;
                try {
                    converted = convertMethod.invoke(null, convertArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] storeArgs = ReflectionHelper.args(ownerHigh, target, applyMiddle, (char) applyLow, converted);
                Method storeMethod = ReflectionHelper.method(3256528322211286903L, seed);
                try {
                    storeMethod.invoke(owner, storeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } finally {
                ReflectionHelper.field(3135978241705581675L, seed).setBoolean(this, false);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a value into the server text field under its own re-entrancy flag. A document change
     * raised by setText during the write finds the flag set.
     */
    private void setServerText(@NotNull String value, long seed) {
        try {
            String[] flags = StringTable.flags();
            // The null report with code 4 only happens for a positive seed.
            if (seed > 0L && value == null) {
                Object[] reportArgs = ReflectionHelper.args(4);
                Method reportMethod = ReflectionHelper.method(5556513034160697801L, seed);
                try {
                    reportMethod.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            boolean skip = ReflectionHelper.field(5556610081593749924L, seed).getBoolean(this);
            if (flags != null) {
                // With flags non-null, a negative seed also returns early without changing the
                // field.
                if (skip || seed < 0L) {
                    return;
                }
                skip = ReflectionHelper.field(5556675291542878963L, seed).getBoolean(this);
            }
            if (skip) {
                return;
            }
            // Cleared in finally, so the flag stays true only for the duration of setText.
            ReflectionHelper.field(5556610081593749924L, seed).setBoolean(this, true);
            try {
                ((JBTextField) ReflectionHelper.field(5553887108195841952L, seed).get(this)).setText(value);
            } finally {
                ReflectionHelper.field(5556610081593749924L, seed).setBoolean(this, false);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does nothing for this panel, whatever seed is passed.
     */
    @Override
    void reload(long seed) {}

    /**
     * Rebuilds the seed from its three parts, derives a validate key, and invokes the resolved
     * method on the LicenseOwner read from a field.
     */
    void validateServer(char c, int var, char entropy) {
        try {
            long seed = ((long) c << 48) | (((long) var << 32) >>> 16) | (((long) entropy << 48) >>> 48);
            long validateKey = seed ^ 0x3ddf76584919L;
            LicenseOwner owner = (LicenseOwner) ReflectionHelper.field(-3632192524152510110L, seed).get(this);
            Object[] validateArgs = ReflectionHelper.args(validateKey);
            Method validateMethod = ReflectionHelper.method(-3794495387552827549L, seed);
            try {
                validateMethod.invoke(owner, validateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always ends by throwing IllegalArgumentException, so callers never continue past it. The
     * message is a decoded template formatted with three decoded parameters chosen by errorCode.
     */
    private static void formatError(int errorCode) {
        long seed = 84720114036604L;
        String[] flags = StringTable.flags();
        // The template and every parameter come from the string table, all using the same fixed
        // seed.
        String template = decrypt(1884131250 - 15177, 1884131250 - (char) -30109, (int) seed);
        Object[] params = new Object[3];
        if (flags != null) {
            // Codes 1 to 4 each pick their own first parameter. Any other code, including 0 from
            // the constructor's context check, uses the default entry.
            switch (errorCode) {
                case 1:
                    params[0] = decrypt(1884131250 - 15179, 1884131250 - 19612, (int) seed);
                    break;
                case 2:
                    params[0] = decrypt(1884131250 - 15180, -1884131250 - -8790, (int) seed);
                    break;
                case 3:
                    params[0] = decrypt(1884131250 - 15181, 1884131250 - 19664, (int) seed);
                    break;
                case 4:
                    params[0] = decrypt(1884131250 - 15182, -1884131250 - -10330, (int) seed);
                    break;
                default:
                    params[0] = decrypt(1884131250 - 15178, 1884131250 - 4552, (int) seed);
                    break;
            }
        }
        // The second parameter is the same for every code.
        params[1] = decrypt(1884131250 - 15183, 1884131250 - 28567, (int) seed);
        if (flags != null) {
            // Codes 3 and 4 pick their own third parameter; every other code uses the default
            // entry.
            switch (errorCode) {
                case 3:
                    params[2] = decrypt(1884131250 - 15185, 1884131250 - 25084, (int) seed);
                    break;
                case 4:
                    params[2] = decrypt(1884131250 - 15186, 1884131250 - 31552, (int) seed);
                    break;
                default:
                    params[2] = decrypt(1884131250 - 15184, 1884131250 - 22275, (int) seed);
                    break;
            }
        }
        // When flags is null the first and third parameters stay null and are formatted as such.
        throw new IllegalArgumentException(String.format(template, params));
    }

    // Decodes an entry of the string table once and caches it.
    private static String decrypt(int index, int keyA, int keyB) {
        // The slot comes from index XOR keyB XOR 0x3b13, masked to 16 bits. It must fall within
        // the sixteen entries of both arrays.
        int slot = (index ^ keyB ^ 0x3b13) & 0xffff;
        if (STRING_CACHE[slot] == null) {
            char[] chars = ENCRYPTED_STRINGS[slot].toCharArray();
            // The first character's low byte selects an offset from KEY_TABLE. Both starting keys
            // are reduced by that offset.
            int offset = KEY_TABLE[chars[0] & 0xff];
            int mixed = keyA ^ keyB;
            // A negative difference wraps into 0–255. For example, a low byte of 10 with an offset
            // of 37 gives -27, which becomes 229.
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd key uses the second byte of keyA ^ keyB, with the same wrap.
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                char current = chars[position];
                // Even and odd positions use separate keys. After each character, its key is
                // rotated right by three bits within eight bits and XORed with the decoded
                // character, so every step depends on the text already decoded.
                if (position % 2 == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interning and caching mean each slot is decoded at most once. Later calls return the
            // same String instance.
            STRING_CACHE[slot] = new String(chars).intern();
        }
        return STRING_CACHE[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, leave a method that does not
        // declare it. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
