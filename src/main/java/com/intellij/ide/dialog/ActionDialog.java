/*
 * A modal IDE dialog built on DialogWrapper that shows a settings table in its center and a
 * rebuilt bottom row holding a StatusPanel and the right-hand buttons. Closing goes through a
 * shared routine (tryClose) that checks the edited SettingValue, asks for confirmation, and then
 * applies it or falls back before it closes with an exit code. Nearly every step finds a Method or
 * Field through ReflectionHelper from a fixed long selector and a 48-bit id, invokes it, and
 * unwraps InvocationTargetException so the callee's own exception comes through. Text shown to the
 * user comes from decrypt, which decodes one entry of encryptedStrings on first use and caches it
 * in decryptedStrings. The main constructor must finish, assigning the three final fields, before
 * init and the table setup read them through reflection.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.ai.terms.DialogHost;
import com.intellij.ide.options.panel.ComponentBuilder;
import com.intellij.ide.plugin.reflect.ReflectionHelper;
import com.intellij.ide.statistics.EventFilter;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.components.JBBox;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ActionDialog extends DialogWrapper {
    /**
     * Host supplied by the creator; final, so it is assigned once in the main constructor and
     * never replaced.
     */
    private final DialogHost context;
    /**
     * The setting value this dialog edits, assigned once; the close logic and the OK-text logic
     * read a SettingValue through reflective field access.
     */
    private final SettingValue settings;
    /**
     * Controller passed in by the caller; the package-private constructor builds a TextResolver
     * for it from bits of the id.
     */
    private final Controller controller;
    /**
     * Table of encoded strings, filled once by the static initializer; decrypt reads an entry by
     * index and never writes to this array.
     */
    private static final String[] encryptedStrings;
    /**
     * Cache with one slot per encoded entry, created with 13 slots in the static initializer; a
     * null slot means that entry has not been decoded yet.
     */
    private static final String[] decryptedStrings;

    static {
        // Thirteen slots, the same size as the decryptedStrings cache allocated at the end, since
        // decrypt uses one index for both arrays.
        String[] strings = new String[13];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // Length of the first chunk; the length of each later chunk is read from the char that
        // follows the previous chunk in data.
        char chunkLength = '!';
        // Starts at -1 so that the increment at the top of the outer loop lands on index 0 for the
        // first chunk.
        int position = -1;
        outer: while (true) {
            // XOR seed used for every chunk of the first block; chunks of the second block use the
            // different seed set further down.
            int key = 42;
            position++;
            // Cuts the next chunk by the current length; position already points just past the
            // length char, or at 0 on the first pass.
            String chunk = data.substring(position, position + chunkLength);
            // Stage -1 marks the first block of data; when that block runs out, the code loads the
            // second block and sets stage to 0, and the end of stage 0 finishes the initializer.
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int chunkKey = key;
                // For a chunk longer than one char, the first pass only runs the end check and
                // then clears the flag, so decoding starts on the next pass.
                boolean checkEnd = charCount > 1;
                while (true) {
                    if (checkEnd) {
                        // Every char has been transformed, so the chunk is complete and is
                        // interned before it is stored in the next free slot.
                        if (charCount <= index) {
                            String value = new String(chars).intern();
                            // The stage decides what follows a finished chunk: in stage 0, running
                            // out of data publishes both arrays and leaves; in the first stage,
                            // running out of data switches to the second block.
                            switch (stage) {
                                case 0:
                                    strings[count++] = value;
                                    // Steps over the finished chunk; if data remains, the char at
                                    // that spot gives the next chunk's length and decoding goes
                                    // on.
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        break;
                                    }
                                    // Reached only when the second block is used up, so both
                                    // static final arrays are assigned exactly once, as Java
                                    // requires.
                                    encryptedStrings = strings;
                                    decryptedStrings = new String[13];
                                    break outer;
                                default:
                                    strings[count++] = value;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        // Re-enters the outer loop, which restores the first-block
                                        // seed and increments position past the length char before
                                        // it cuts the chunk.
                                        continue outer;
                                    }
                                    // First block used up: the cursor and the first length are
                                    // reset for the second block, which the lines after the switch
                                    // start reading.
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u0010';
                                    position = -1;
                                    break;
                            }
                            // Both stage-0 continuation and the switch to the second block arrive
                            // here; position++ steps over the length char, or moves from -1 to 0,
                            // and the second seed takes effect.
                            key = 36;
                            position++;
                            chunk = data.substring(position, position + chunkLength);
                            stage = 0;
                            // Leaves the char loop, so the middle loop rebuilds the char array
                            // from the new chunk with index back at 0.
                            break;
                        }
                        // Clears the flag so the next pass decodes one char; the decode step sets
                        // it again after that char.
                        checkEnd = false;
                        continue;
                    }
                    // Each char is combined with the chunk seed and a mask picked by its position.
                    int xorKey = chunkKey;
                    int at = index;
                    while (true) {
                        char current = chars[at];
                        int mask;
                        // Seven masks cycle by position; for example, index 8 gives 8 % 7 = 1 and
                        // uses mask 30, the same as index 1.
                        switch (index % 7) {
                            case 0:
                                mask = 104;
                                break;
                            case 1:
                                mask = 30;
                                break;
                            case 2:
                                mask = 10;
                                break;
                            case 3:
                                mask = 54;
                                break;
                            case 4:
                                mask = 64;
                                break;
                            case 5:
                                mask = 57;
                                break;
                            default:
                                mask = 102;
                                break;
                        }
                        // XOR with (seed ^ mask) is its own inverse, so one application turns the
                        // stored char into its decoded form in place.
                        chars[at] = (char) (current ^ (xorKey ^ mask));
                        index++;
                        // Both seeds used here are nonzero, so this always breaks after one char
                        // to run the end check; the two lines after it run only for a zero seed.
                        if (chunkKey != 0) {
                            checkEnd = true;
                            break;
                        }
                        xorKey = chunkKey;
                        at = chunkKey;
                    }
                }
            }
        }
    }

    /**
     * Derives two keys from id by XOR with fixed masks and splits each key into its high 16,
     * middle 32 and low 16 bits. One split becomes the (mod, type, rtype) triple for the main
     * constructor, and the other builds the TextResolver used as the Controller.
     */
    ActionDialog(DialogHost context, long id, SettingValue settings) {
        long resolverKey = id ^ 0x561fe8f51e61L;
        // resolverKey >>> 48 keeps the top 16 bits, << 16 >>> 32 keeps bits 16 to 47, and << 48
        // >>> 48 keeps the low 16; for example, 0x0001_00000002_0003 splits into 1, 2 and 3.
        int resolverHigh = (int) (resolverKey >>> 48);
        int resolverMid = (int) (resolverKey << 16 >>> 32);
        int resolverLow = (int) (resolverKey << 48 >>> 48);
        long dialogKey = id ^ 0x2e33e1fea507L;
        // The main constructor reassembles these three parts with the inverse shifts, so the id it
        // works with equals id ^ 0x2e33e1fea507L from here.
        this(context, (char) (int) (dialogKey >>> 48), (int) (dialogKey << 16 >>> 32), (char) (int) (dialogKey << 48 >>> 48), settings,
                new TextResolver((char) resolverHigh, resolverMid, settings, (char) resolverLow));
    }

    /**
     * Rebuilds the id, picks the title from a boolean queried on a reflectively obtained object,
     * stores the three final fields, disables cancel, and last of all invokes a no-argument method
     * on this through reflection.
     */
    ActionDialog(DialogHost context, char mod, int type, char rtype, SettingValue settings, Controller controller) {
        // the three parts make up the key for the reflective lookups
        long id = (long) mod << 48 | (long) type << 32 >>> 16 | (long) rtype << 48 >>> 48;
        // Per-call keys for the reflective calls below; the title key is split into three parts
        // the same way as in the delegating constructor.
        long sourceKey = id ^ 0x737f8be45baaL;
        long titleKey = id ^ 0x3dce77f3b063L;
        int titleHigh = (int) (titleKey >>> 48);
        int titleMid = (int) (titleKey << 16 >>> 32);
        int titleLow = (int) (titleKey << 48 >>> 48);
        // The DialogWrapper constructor runs only after the key arithmetic, which reads no
        // instance state, so nothing here touches a half-built dialog.
        super(true);
        // Any Throwable from a lookup or an invoke, checked or not, reaches the catch at the end
        // and is rethrown unchanged through sneakyThrow.
        try {
            Object[] sourceArgs = ReflectionHelper.args(sourceKey);
            Method sourceMethod = ReflectionHelper.method(4920675263688045423L, id);
            Object source;
            try {
                // A static call (null receiver) that produces the object whose boolean answer
                // chooses between the two titles.
                source = sourceMethod.invoke(null, sourceArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so that callers see the exception the target
                // method threw.
                throw e.getTargetException();
            }
            Object[] flagArgs = ReflectionHelper.noArgs();
            Method flagMethod = ReflectionHelper.method(5121809902387345293L, id);
            boolean flag;
            try {
                flag = (Boolean) flagMethod.invoke(source, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String title;
            // Both branches call the same title method with the same key parts and an empty Object
            // array; they differ only in the table entry that decrypt returns.
            if (flag) {
                Object[] titleArgs = ReflectionHelper.args((char) titleHigh, titleMid, (char) titleLow,
                        decrypt(693491370 - (char) -11668, -693491370 - -(char) -21532, (int) id), new Object[0]);
                Method titleMethod = ReflectionHelper.method(4915255508692589714L, id);
                try {
                    title = (String) titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                Object[] titleArgs = ReflectionHelper.args((char) titleHigh, titleMid, (char) titleLow,
                        decrypt(693491370 - (char) -11669, -693491370 - -(char) -18931, (int) id), new Object[0]);
                Method titleMethod = ReflectionHelper.method(4915255508692589714L, id);
                try {
                    title = (String) titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The title is set before the fields are assigned; on a normal path each final field
            // is assigned exactly once, just below.
            setTitle(title);
            this.context = context;
            this.settings = settings;
            this.controller = controller;
            // The cancel action is disabled here, and init later hides its button, so the dialog
            // shows no usable cancel button.
            getCancelAction().setEnabled(false);
            Object[] finishArgs = ReflectionHelper.noArgs();
            Method finishMethod = ReflectionHelper.method(5121787233093501338L, id);
            try {
                // Runs after the fields are assigned, so anything it reads from this sees the
                // final values.
                finishMethod.invoke(this, finishArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws; its RuntimeException return type only lets this be
            // written as a throw, so the compiler accepts that the block does not fall through.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the standard dialog through super.init(), then registers this::updateOkText as a
     * Boolean consumer on an object read from one of this dialog's fields, and hides the cancel
     * button.
     */
    @Override
    protected void init() {
        try {
            long id = 117741820084208L;
            long listenerKey = id ^ 0x179c2367cc51L;
            int listenerHigh = (int) (listenerKey >>> 48);
            int listenerMid = (int) (listenerKey << 16 >>> 32);
            int listenerLow = (int) (listenerKey << 48 >>> 48);
            // DialogWrapper creates its buttons during super.init(), so getButton below needs this
            // call to have run first.
            super.init();
            Object target = ReflectionHelper.field(9031410578285005477L, id).get(this);
            // The arguments mix the listener key parts with a shared static value and the consumer
            // in the order the target method expects.
            Object[] args = ReflectionHelper.args((char) listenerHigh, listenerMid,
                    ReflectionHelper.field(9032641175149813381L, id).get(null), (Consumer<Boolean>) this::updateOkText,
                    (char) listenerLow);
            Method method = ReflectionHelper.method(9033176515729289655L, id);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // getButton returns the JButton that DialogWrapper made for the action; hiding it
            // completes the disabling done in the constructor.
            getButton(getCancelAction()).setVisible(false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Before showing, passes one of this dialog's field values and a derived key to a static
     * method, then shows the dialog with DialogWrapper's own behaviour.
     */
    @Override
    public void show() {
        try {
            long id = 101221215872957L;
            Object[] args = ReflectionHelper.args(ReflectionHelper.field(-6551242480016663179L, id).get(this),
                    id ^ 0x157d1b2e0ecfL);
            Method method = ReflectionHelper.method(-6550495104054384003L, id);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            super.show();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reassembles the id from three parts with the same bit layout as the main constructor, then
     * asks an object held in a field, passing a shared static value and a derived key.
     */
    public boolean canClose(char mod, int type, char rtype) {
        try {
            long id = (long) mod << 48 | (long) type << 32 >>> 16 | (long) rtype << 48 >>> 48;
            long checkKey = id ^ 0x355660b83755L;
            Object target = ReflectionHelper.field(6752318623198292550L, id).get(this);
            Object[] args = ReflectionHelper.args(ReflectionHelper.field(6753544958176673382L, id).get(null), checkKey);
            Method method = ReflectionHelper.method(6753967467983281836L, id);
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The result is unboxed, so a null answer throws NullPointerException, which the catch
            // below rethrows unchanged.
            return (Boolean) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returning null drops DialogWrapper's default border around the content pane;
     * createSouthPanel puts a default border back on the bottom panel only.
     */
    @Nullable
    @Override
    protected Border createContentPaneBorder() {
        return null;
    }

    /**
     * Replaces the default cancel handling entirely and never calls super. It passes 1, the value
     * of DialogWrapper.CANCEL_EXIT_CODE, with a derived key to a method of the (int, long) shape
     * that tryClose has.
     */
    @Override
    public void doCancelAction() {
        try {
            long id = 5337723852172L;
            Object[] args = ReflectionHelper.args(1, id ^ 0x5b1880a92ec3L);
            Method method = ReflectionHelper.method(6278233029865644205L, id);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Never calls super.doOKAction, so closing depends on the invoked method; it passes 0, the
     * value of DialogWrapper.OK_EXIT_CODE, with a derived key.
     */
    @Override
    protected void doOKAction() {
        try {
            long id = 125553571374694L;
            Object[] args = ReflectionHelper.args(0, id ^ 0x2df2f18edd29L);
            Method method = ReflectionHelper.method(-6572241388918549689L, id);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets DialogWrapper build the bottom panel, then empties it and refills it with a StatusPanel
     * and a horizontal box. The box holds an extra component, a 20-pixel strut and each right-side
     * button in list order; the left-side buttons are not added back.
     */
    @Override
    @NotNull
    protected JPanel createSouthPanel(@NotNull List<? extends JButton> leftPanel, @NotNull List<? extends JButton> rightPanel, boolean isOnDemandEnabled) {
        try {
            long id = 58738211377731L;
            long componentKey = id ^ 0x67a040a5e6eaL;
            int componentHigh = (int) (componentKey >>> 48);
            int componentMid = (int) (componentKey << 16 >>> 32);
            int componentLow = (int) (componentKey << 48 >>> 48);
            long statusKey = id ^ 0x56f35e1762cL;
            // Reuses super's JPanel so that its layout manager handles the constraint strings
            // passed to add below.
            JPanel buttonsPanel = super.createSouthPanel(leftPanel, rightPanel, isOnDemandEnabled);
            JBBox alternativeButtons = JBBox.createHorizontalBox();
            Object[] componentArgs = ReflectionHelper.args((char) componentHigh, componentMid, (char) componentLow);
            // An instance method given the three key parts builds the leading component; its
            // argument shape matches createTablePanel(char, int, char).
            Method componentMethod = ReflectionHelper.method(5829302642710578933L, id);
            JComponent component;
            try {
                component = (JComponent) componentMethod.invoke(this, componentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            alternativeButtons.add(component);
            // A fixed 20-pixel horizontal gap between the leading component and the buttons.
            alternativeButtons.add(Box.createHorizontalStrut(20));
            Object[] iteratorArgs = ReflectionHelper.noArgs();
            // Gets an Iterator from rightPanel through a reflective no-argument call, then walks
            // it in the loop below.
            Method iteratorMethod = ReflectionHelper.method(5995531944058490465L, id);
            Iterator<?> rightIterator;
            try {
                rightIterator = (Iterator<?>) iteratorMethod.invoke(rightPanel, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (true) {
                Object[] hasNextArgs = ReflectionHelper.noArgs();
                // The lookup is repeated on every pass; each pass calls a no-argument boolean
                // method on the iterator and stops when it returns false.
                Method hasNextMethod = ReflectionHelper.method(5992571916439649231L, id);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(rightIterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    break;
                }
                Object[] nextArgs = ReflectionHelper.noArgs();
                Method nextMethod = ReflectionHelper.method(5992074764131680313L, id);
                Object next;
                try {
                    next = nextMethod.invoke(rightIterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Each element is cast to JButton, so an element of any other type ends the method
                // with ClassCastException, rethrown by the catch.
                alternativeButtons.add((JButton) next);
            }
            // Removes everything super placed, so only the two components added below remain in
            // the panel.
            buttonsPanel.removeAll();
            // The StatusPanel gets a derived key and a DialogHost read reflectively from this; the
            // decrypted string is the layout constraint for this slot.
            buttonsPanel.add(new StatusPanel(statusKey, (DialogHost) ReflectionHelper.field(5829164712101095190L, id).get(this)),
                    decrypt(238678470 - (char) -8710, -238678470 - -(char) -16210, (int) id));
            // A different decrypted entry serves as the layout constraint for the button box.
            buttonsPanel.add(alternativeButtons, decrypt(238678470 - (char) -8711, 238678470 - (char) -5175, (int) id));
            // Because createContentPaneBorder returns null, this default border gives spacing only
            // around the bottom panel.
            buttonsPanel.setBorder(createDefaultBorder());
            return buttonsPanel;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delegates wholly to a static factory that receives three of this dialog's field values and a
     * key. The result is cast to JPanel, so any other component type fails with
     * ClassCastException; DialogWrapper calls this while init runs.
     */
    @Override
    @Nullable
    protected JComponent createCenterPanel() {
        try {
            long id = 139927783964355L;
            Object[] args = ReflectionHelper.args(ReflectionHelper.field(8963588520109476758L, id).get(this),
                    ReflectionHelper.field(8965379195667383307L, id).get(this),
                    ReflectionHelper.field(8966399411371257714L, id).get(this), id ^ 0x657ccf4248dL);
            Method method = ReflectionHelper.method(8966600586928622219L, id);
            try {
                return (JPanel) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reassembles the id as canClose does, gets a DialogSettingsTable from an object held in a
     * field, and registers this::refreshAction on the table as a Supplier of Runnable. It then
     * wraps the table with a static builder factory, hands this::setupTable to the builder, and
     * returns the builder.
     */
    private JComponent createTablePanel(char mod, int type, char rtype) {
        try {
            long id = (long) mod << 48 | (long) type << 32 >>> 16 | (long) rtype << 48 >>> 48;
            long tableKey = id ^ 0x69ef3e7dcefL;
            long listenerKey = id ^ 0x302affc8f740L;
            long builderKey = id ^ 0xa4e61530faL;
            long setupKey = id ^ 0xbe769f353b6L;
            Object target = ReflectionHelper.field(-5327971889339776516L, id).get(this);
            Object[] tableArgs = ReflectionHelper.args(ReflectionHelper.field(-5331208267811316210L, id).get(null), tableKey);
            Method tableMethod = ReflectionHelper.method(-5332021817069538026L, id);
            Object result;
            try {
                result = tableMethod.invoke(target, tableArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The cast fails with ClassCastException if the call returns any other type.
            DialogSettingsTable table = (DialogSettingsTable) result;
            Object[] listenerArgs = ReflectionHelper.args(ReflectionHelper.field(-5331617949919013673L, id).get(null),
                    listenerKey, (Supplier<Runnable>) this::refreshAction);
            Method listenerMethod = ReflectionHelper.method(-5331661683799913988L, id);
            try {
                listenerMethod.invoke(table, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] builderArgs = ReflectionHelper.args(builderKey, table);
            Method builderMethod = ReflectionHelper.method(-5331439201132450324L, id);
            ComponentBuilder builder;
            try {
                builder = (ComponentBuilder) builderMethod.invoke(null, builderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // setupTable is handed to the builder as a Runnable; when it runs is up to the
            // builder.
            Object[] setupArgs = ReflectionHelper.args((Runnable) this::setupTable, setupKey);
            Method setupMethod = ReflectionHelper.method(-5331532040130086968L, id);
            try {
                setupMethod.invoke(builder, setupArgs);
                // This compiles only because ComponentBuilder can be assigned to JComponent, so
                // the builder itself is the component placed in the dialog.
                return builder;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The shared closing routine. If a check passes, it applies the setting value at once.
     * Otherwise it asks for confirmation with this dialog's root pane as parent and returns
     * without closing on refusal. After confirmation it validates, then either applies the value
     * or runs a fallback; every path that does not return ends in a finish call and close(result).
     */
    private void tryClose(int result, long id) {
        try {
            // Six keys, all derived from the id the caller passed, one for each kind of reflective
            // call below.
            long checkKey = id ^ 0xb90f4f01309L;
            long confirmKey = id ^ 0x1a157c4552a7L;
            long validateKey = id ^ 0xc93d7a88440L;
            long applyKey = id ^ 0x5ab7424da041L;
            long fallbackKey = id ^ 0x2c124ab841ceL;
            long finishKey = id ^ 0x5ae5064133a1L;
            Object checker = ReflectionHelper.field(8784606173609659930L, id).get(this);
            Object[] checkArgs = ReflectionHelper.args(ReflectionHelper.field(8783522980522629690L, id).get(null), checkKey);
            Method checkMethod = ReflectionHelper.method(8783944957895916272L, id);
            Object checked;
            try {
                checked = checkMethod.invoke(checker, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // First branch: the check passed, so the value is applied without asking for
            // confirmation.
            if ((Boolean) checked) {
                // Apply gets the current value, a shared static object and an EventFilter fetched
                // with the same method and receiver as the check but a different static argument.
                Object current = ReflectionHelper.field(8784073580024332679L, id).get(this);
                Object shared = ReflectionHelper.field(8780066228952805911L, id).get(null);
                Object filterSource = ReflectionHelper.field(8784606173609659930L, id).get(this);
                // The same checkKey is passed again here, with the second static field in place of
                // the first.
                Object[] filterArgs = ReflectionHelper.args(ReflectionHelper.field(8783456374987456213L, id).get(null), checkKey);
                Method filterMethod = ReflectionHelper.method(8783944957895916272L, id);
                Object filter;
                try {
                    filter = filterMethod.invoke(filterSource, filterArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] applyArgs = ReflectionHelper.args(current, applyKey, shared, (EventFilter) filter);
                Method applyMethod = ReflectionHelper.method(8783810424796620208L, id);
                try {
                    applyMethod.invoke(null, applyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                // getRootPane gives the confirmation a Swing parent inside this dialog.
                Object[] confirmArgs = ReflectionHelper.args(ReflectionHelper.field(8784073580024332679L, id).get(this),
                        confirmKey, getRootPane());
                Method confirmMethod = ReflectionHelper.method(8783850895760728436L, id);
                boolean confirmed;
                try {
                    confirmed = (Boolean) confirmMethod.invoke(null, confirmArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Refusal returns at once: no finish call and no close, so the dialog stays open
                // and keeps its state.
                if (!confirmed) {
                    return;
                }
                SettingValue current = (SettingValue) ReflectionHelper.field(8784073580024332679L, id).get(this);
                Object[] validateArgs = ReflectionHelper.args(validateKey);
                Method validateMethod = ReflectionHelper.method(8784472805443503235L, id);
                boolean valid;
                try {
                    valid = (Boolean) validateMethod.invoke(current, validateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Valid: the same apply sequence as the first branch, with every field read again.
                if (valid) {
                    Object currentValue = ReflectionHelper.field(8784073580024332679L, id).get(this);
                    Object shared = ReflectionHelper.field(8780066228952805911L, id).get(null);
                    Object filterSource = ReflectionHelper.field(8784606173609659930L, id).get(this);
                    Object[] filterArgs = ReflectionHelper.args(ReflectionHelper.field(8783456374987456213L, id).get(null), checkKey);
                    Method filterMethod = ReflectionHelper.method(8783944957895916272L, id);
                    Object filter;
                    try {
                        filter = filterMethod.invoke(filterSource, filterArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] applyArgs = ReflectionHelper.args(currentValue, applyKey, shared, (EventFilter) filter);
                    Method applyMethod = ReflectionHelper.method(8783810424796620208L, id);
                    try {
                        applyMethod.invoke(null, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    // Not valid: the fallback gets the current value and the shared static object,
                    // but no EventFilter.
                    current = (SettingValue) ReflectionHelper.field(8784073580024332679L, id).get(this);
                    Object[] fallbackArgs = ReflectionHelper.args(current, fallbackKey,
                            ReflectionHelper.field(8780066228952805911L, id).get(null));
                    Method fallbackMethod = ReflectionHelper.method(8783760752740170292L, id);
                    try {
                        fallbackMethod.invoke(null, fallbackArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            // Every path that does not return comes here, so the finish call runs once before the
            // dialog closes.
            Object[] finishArgs = ReflectionHelper.args(ReflectionHelper.field(8784073580024332679L, id).get(this), finishKey);
            Method finishMethod = ReflectionHelper.method(8784167633656921286L, id);
            try {
                finishMethod.invoke(null, finishArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // close is DialogWrapper's close with an exit code; doOKAction and doCancelAction pass
            // 0 and 1 to the reflective call.
            close(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs through the Runnable given to the builder in createTablePanel. It gets a factory from a
     * static method and builds a column from one of this dialog's fields and the column key parts.
     * It then passes a shared static value, that column and the row key parts to a method on the
     * factory.
     */
    private void setupTable() {
        try {
            long id = 110519114607866L;
            long factoryKey = id ^ 0x2fe85ef18ed3L;
            long columnKey = id ^ 0x6409f2a9485eL;
            // The same high 16, middle 32 and low 16 bit split as in the constructor, once for the
            // column key and once for the row key.
            int columnHigh = (int) (columnKey >>> 48);
            int columnMid = (int) (columnKey << 16 >>> 32);
            int columnLow = (int) (columnKey << 48 >>> 48);
            long rowKey = id ^ 0x6126fd04f9eL;
            int rowHigh = (int) (rowKey >>> 48);
            int rowMid = (int) (rowKey << 16 >>> 32);
            int rowLow = (int) (rowKey << 48 >>> 48);
            Object[] factoryArgs = ReflectionHelper.args(factoryKey);
            Method factoryMethod = ReflectionHelper.method(3265864151387468567L, id);
            Object factory;
            try {
                factory = factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object shared = ReflectionHelper.field(3345106833394689442L, id).get(null);
            Object[] columnArgs = ReflectionHelper.args((char) columnHigh,
                    ReflectionHelper.field(3340557684371839407L, id).get(this), columnMid, (char) columnLow);
            Method columnMethod = ReflectionHelper.method(3337787746670029740L, id);
            Object column;
            try {
                column = columnMethod.invoke(null, columnArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The argument order interleaves the row key parts around the column; the factory
            // method expects exactly this order.
            Object[] rowArgs = ReflectionHelper.args(shared, (char) rowHigh, column, rowMid, (char) rowLow);
            Method rowMethod = ReflectionHelper.method(3337956463917978995L, id);
            try {
                rowMethod.invoke(factory, rowArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Evaluates the method reference again on every call, so callers must not rely on getting the
     * same Runnable instance twice.
     */
    private Runnable refreshAction() {
        return this::onRefresh;
    }

    /**
     * Invokes a method on this with 0 and a derived key, the same argument shape as doOKAction but
     * a different selector.
     */
    private void onRefresh() {
        try {
            long id = 44898096903906L;
            Object[] args = ReflectionHelper.args(0, id ^ 0x7717ee968dadL);
            Method method = ReflectionHelper.method(-842472600327453757L, id);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the OK button text from the incoming flag and the current SettingValue. A true flag, or
     * a true answer from the value's check, picks a fixed decrypted text; otherwise the text is
     * computed from the current value.
     */
    private void updateOkText(Boolean ok) {
        try {
            long id = 32422641850833L;
            long checkKey = id ^ 0x4e2d622f26deL;
            long textKey = id ^ 0x5b4da2aa2c01L;
            int textHigh = (int) (textKey >>> 48);
            int textMid = (int) (textKey << 16 >>> 32);
            int textLow = (int) (textKey << 48 >>> 48);
            long actionKey = id ^ 0x71cb9bc652a9L;
            // Unboxing: a null argument throws NullPointerException here, which the catch
            // rethrows.
            boolean hasErrors = ok;
            // The setting value is asked only when the flag is false; a true flag skips that
            // reflective check.
            if (!hasErrors) {
                SettingValue current = (SettingValue) ReflectionHelper.field(-2632056155211750631L, id).get(this);
                Object[] checkArgs = ReflectionHelper.args(checkKey);
                Method checkMethod = ReflectionHelper.method(-2632646693781395939L, id);
                try {
                    hasErrors = (Boolean) checkMethod.invoke(current, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String text;
            // Two sources of text: a fixed decrypted entry sent through a static method with the
            // key parts, or text a static method builds from the current value.
            if (hasErrors) {
                Object[] textArgs = ReflectionHelper.args((char) textHigh, textMid, (char) textLow,
                        decrypt(-66321420 - -(char) -27548, -66321420 - -(char) -15985, (int) id), new Object[0]);
                Method textMethod = ReflectionHelper.method(-2858633113968394000L, id);
                try {
                    text = (String) textMethod.invoke(null, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                SettingValue current = (SettingValue) ReflectionHelper.field(-2632056155211750631L, id).get(this);
                Object[] actionArgs = ReflectionHelper.args(actionKey, current);
                Method actionMethod = ReflectionHelper.method(-2632706126061945060L, id);
                try {
                    text = (String) actionMethod.invoke(null, actionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // setOKButtonText is DialogWrapper's setter for the OK action's label, so the new text
            // appears at once.
            setOKButtonText(text);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes table entry index on first use and caches it. index is (id ^ key ^ 0x418d) & 0xffff
     * and must fall in 0..12, or the array access throws; for example, if id ^ key has low 16 bits
     * 0x418f, then 0x418f ^ 0x418d gives index 2.
     */
    private static String decrypt(int id, int seed, int key) {
        int index = (id ^ key ^ 0x418d) & 0xffff;
        // Each slot is decoded only once; later calls with the same index skip straight to the
        // cached String.
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int shift;
            // The low 8 bits of the first char choose a shift: cases 0 to 254 come from the table,
            // and the default handles 255.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 237;
                    break;
                case 1:
                    shift = 168;
                    break;
                case 2:
                    shift = 85;
                    break;
                case 3:
                    shift = 32;
                    break;
                case 4:
                    shift = 4;
                    break;
                case 5:
                    shift = 180;
                    break;
                case 6:
                    shift = 157;
                    break;
                case 7:
                    shift = 105;
                    break;
                case 8:
                    shift = 144;
                    break;
                case 9:
                    shift = 117;
                    break;
                case 10:
                    shift = 244;
                    break;
                case 11:
                    shift = 88;
                    break;
                case 12:
                    shift = 109;
                    break;
                case 13:
                    shift = 12;
                    break;
                case 14:
                    shift = 247;
                    break;
                case 15:
                    shift = 30;
                    break;
                case 16:
                    shift = 240;
                    break;
                case 17:
                    shift = 197;
                    break;
                case 18:
                    shift = 98;
                    break;
                case 19:
                    shift = 13;
                    break;
                case 20:
                    shift = 206;
                    break;
                case 21:
                    shift = 201;
                    break;
                case 22:
                    shift = 138;
                    break;
                case 23:
                    shift = 142;
                    break;
                case 24:
                    shift = 86;
                    break;
                case 25:
                    shift = 200;
                    break;
                case 26:
                    shift = 127;
                    break;
                case 27:
                    shift = 67;
                    break;
                case 28:
                    shift = 15;
                    break;
                case 29:
                    shift = 169;
                    break;
                case 30:
                    shift = 37;
                    break;
                case 31:
                    shift = 38;
                    break;
                case 32:
                    shift = 254;
                    break;
                case 33:
                    shift = 90;
                    break;
                case 34:
                    shift = 54;
                    break;
                case 35:
                    shift = 20;
                    break;
                case 36:
                    shift = 189;
                    break;
                case 37:
                    shift = 140;
                    break;
                case 38:
                    shift = 204;
                    break;
                case 39:
                    shift = 56;
                    break;
                case 40:
                    shift = 60;
                    break;
                case 41:
                    shift = 182;
                    break;
                case 42:
                    shift = 241;
                    break;
                case 43:
                    shift = 190;
                    break;
                case 44:
                    shift = 104;
                    break;
                case 45:
                    shift = 243;
                    break;
                case 46:
                    shift = 62;
                    break;
                case 47:
                    shift = 235;
                    break;
                case 48:
                    shift = 225;
                    break;
                case 49:
                    shift = 222;
                    break;
                case 50:
                    shift = 58;
                    break;
                case 51:
                    shift = 107;
                    break;
                case 52:
                    shift = 154;
                    break;
                case 53:
                    shift = 255;
                    break;
                case 54:
                    shift = 82;
                    break;
                case 55:
                    shift = 31;
                    break;
                case 56:
                    shift = 119;
                    break;
                case 57:
                    shift = 17;
                    break;
                case 58:
                    shift = 136;
                    break;
                case 59:
                    shift = 75;
                    break;
                case 60:
                    shift = 16;
                    break;
                case 61:
                    shift = 51;
                    break;
                case 62:
                    shift = 55;
                    break;
                case 63:
                    shift = 9;
                    break;
                case 64:
                    shift = 228;
                    break;
                case 65:
                    shift = 160;
                    break;
                case 66:
                    shift = 147;
                    break;
                case 67:
                    shift = 161;
                    break;
                case 68:
                    shift = 239;
                    break;
                case 69:
                    shift = 152;
                    break;
                case 70:
                    shift = 185;
                    break;
                case 71:
                    shift = 73;
                    break;
                case 72:
                    shift = 35;
                    break;
                case 73:
                    shift = 128;
                    break;
                case 74:
                    shift = 83;
                    break;
                case 75:
                    shift = 97;
                    break;
                case 76:
                    shift = 233;
                    break;
                case 77:
                    shift = 135;
                    break;
                case 78:
                    shift = 118;
                    break;
                case 79:
                    shift = 42;
                    break;
                case 80:
                    shift = 221;
                    break;
                case 81:
                    shift = 57;
                    break;
                case 82:
                    shift = 59;
                    break;
                case 83:
                    shift = 33;
                    break;
                case 84:
                    shift = 19;
                    break;
                case 85:
                    shift = 113;
                    break;
                case 86:
                    shift = 242;
                    break;
                case 87:
                    shift = 188;
                    break;
                case 88:
                    shift = 219;
                    break;
                case 89:
                    shift = 145;
                    break;
                case 90:
                    shift = 210;
                    break;
                case 91:
                    shift = 175;
                    break;
                case 92:
                    shift = 167;
                    break;
                case 93:
                    shift = 21;
                    break;
                case 94:
                    shift = 50;
                    break;
                case 95:
                    shift = 174;
                    break;
                case 96:
                    shift = 253;
                    break;
                case 97:
                    shift = 191;
                    break;
                case 98:
                    shift = 151;
                    break;
                case 99:
                    shift = 137;
                    break;
                case 100:
                    shift = 211;
                    break;
                case 101:
                    shift = 94;
                    break;
                case 102:
                    shift = 91;
                    break;
                case 103:
                    shift = 3;
                    break;
                case 104:
                    shift = 205;
                    break;
                case 105:
                    shift = 84;
                    break;
                case 106:
                    shift = 194;
                    break;
                case 107:
                    shift = 207;
                    break;
                case 108:
                    shift = 124;
                    break;
                case 109:
                    shift = 155;
                    break;
                case 110:
                    shift = 199;
                    break;
                case 111:
                    shift = 45;
                    break;
                case 112:
                    shift = 229;
                    break;
                case 113:
                    shift = 106;
                    break;
                case 114:
                    shift = 116;
                    break;
                case 115:
                    shift = 163;
                    break;
                case 116:
                    shift = 89;
                    break;
                case 117:
                    shift = 173;
                    break;
                case 118:
                    shift = 92;
                    break;
                case 119:
                    shift = 76;
                    break;
                case 120:
                    shift = 61;
                    break;
                case 121:
                    shift = 79;
                    break;
                case 122:
                    shift = 28;
                    break;
                case 123:
                    shift = 1;
                    break;
                case 124:
                    shift = 99;
                    break;
                case 125:
                    shift = 179;
                    break;
                case 126:
                    shift = 165;
                    break;
                case 127:
                    shift = 150;
                    break;
                case 128:
                    shift = 111;
                    break;
                case 129:
                    shift = 39;
                    break;
                case 130:
                    shift = 214;
                    break;
                case 131:
                    shift = 72;
                    break;
                case 132:
                    shift = 153;
                    break;
                case 133:
                    shift = 66;
                    break;
                case 134:
                    shift = 101;
                    break;
                case 135:
                    shift = 132;
                    break;
                case 136:
                    shift = 2;
                    break;
                case 137:
                    shift = 213;
                    break;
                case 138:
                    shift = 47;
                    break;
                case 139:
                    shift = 10;
                    break;
                case 140:
                    shift = 120;
                    break;
                case 141:
                    shift = 93;
                    break;
                case 142:
                    shift = 71;
                    break;
                case 143:
                    shift = 46;
                    break;
                case 144:
                    shift = 149;
                    break;
                case 145:
                    shift = 172;
                    break;
                case 146:
                    shift = 40;
                    break;
                case 147:
                    shift = 193;
                    break;
                case 148:
                    shift = 139;
                    break;
                case 149:
                    shift = 48;
                    break;
                case 150:
                    shift = 65;
                    break;
                case 151:
                    shift = 49;
                    break;
                case 152:
                    shift = 36;
                    break;
                case 153:
                    shift = 227;
                    break;
                case 154:
                    shift = 80;
                    break;
                case 155:
                    shift = 70;
                    break;
                case 156:
                    shift = 208;
                    break;
                case 157:
                    shift = 217;
                    break;
                case 158:
                    shift = 209;
                    break;
                case 159:
                    shift = 125;
                    break;
                case 160:
                    shift = 187;
                    break;
                case 161:
                    shift = 202;
                    break;
                case 162:
                    shift = 68;
                    break;
                case 163:
                    shift = 11;
                    break;
                case 164:
                    shift = 126;
                    break;
                case 165:
                    shift = 133;
                    break;
                case 166:
                    shift = 245;
                    break;
                case 167:
                    shift = 212;
                    break;
                case 168:
                    shift = 103;
                    break;
                case 169:
                    shift = 195;
                    break;
                case 170:
                    shift = 232;
                    break;
                case 171:
                    shift = 26;
                    break;
                case 172:
                    shift = 196;
                    break;
                case 173:
                    shift = 159;
                    break;
                case 174:
                    shift = 14;
                    break;
                case 175:
                    shift = 192;
                    break;
                case 176:
                    shift = 249;
                    break;
                case 177:
                    shift = 100;
                    break;
                case 178:
                    shift = 8;
                    break;
                case 179:
                    shift = 148;
                    break;
                case 180:
                    shift = 121;
                    break;
                case 181:
                    shift = 87;
                    break;
                case 182:
                    shift = 122;
                    break;
                case 183:
                    shift = 252;
                    break;
                case 184:
                    shift = 218;
                    break;
                case 185:
                    shift = 23;
                    break;
                case 186:
                    shift = 18;
                    break;
                case 187:
                    shift = 183;
                    break;
                case 188:
                    shift = 224;
                    break;
                case 189:
                    shift = 78;
                    break;
                case 190:
                    shift = 34;
                    break;
                case 191:
                    shift = 226;
                    break;
                case 192:
                    shift = 203;
                    break;
                case 193:
                    shift = 77;
                    break;
                case 194:
                    shift = 251;
                    break;
                case 195:
                    shift = 5;
                    break;
                case 196:
                    shift = 29;
                    break;
                case 197:
                    shift = 112;
                    break;
                case 198:
                    shift = 246;
                    break;
                case 199:
                    shift = 69;
                    break;
                case 200:
                    shift = 22;
                    break;
                case 201:
                    shift = 27;
                    break;
                case 202:
                    shift = 176;
                    break;
                case 203:
                    shift = 156;
                    break;
                case 204:
                    shift = 146;
                    break;
                case 205:
                    shift = 102;
                    break;
                case 206:
                    shift = 164;
                    break;
                case 207:
                    shift = 96;
                    break;
                case 208:
                    shift = 63;
                    break;
                case 209:
                    shift = 250;
                    break;
                case 210:
                    shift = 223;
                    break;
                case 211:
                    shift = 44;
                    break;
                case 212:
                    shift = 181;
                    break;
                case 213:
                    shift = 0;
                    break;
                case 214:
                    shift = 131;
                    break;
                case 215:
                    shift = 41;
                    break;
                case 216:
                    shift = 24;
                    break;
                case 217:
                    shift = 123;
                    break;
                case 218:
                    shift = 43;
                    break;
                case 219:
                    shift = 238;
                    break;
                case 220:
                    shift = 215;
                    break;
                case 221:
                    shift = 110;
                    break;
                case 222:
                    shift = 129;
                    break;
                case 223:
                    shift = 81;
                    break;
                case 224:
                    shift = 134;
                    break;
                case 225:
                    shift = 171;
                    break;
                case 226:
                    shift = 230;
                    break;
                case 227:
                    shift = 198;
                    break;
                case 228:
                    shift = 186;
                    break;
                case 229:
                    shift = 74;
                    break;
                case 230:
                    shift = 64;
                    break;
                case 231:
                    shift = 108;
                    break;
                case 232:
                    shift = 248;
                    break;
                case 233:
                    shift = 162;
                    break;
                case 234:
                    shift = 231;
                    break;
                case 235:
                    shift = 115;
                    break;
                case 236:
                    shift = 234;
                    break;
                case 237:
                    shift = 130;
                    break;
                case 238:
                    shift = 52;
                    break;
                case 239:
                    shift = 216;
                    break;
                case 240:
                    shift = 184;
                    break;
                case 241:
                    shift = 166;
                    break;
                case 242:
                    shift = 158;
                    break;
                case 243:
                    shift = 141;
                    break;
                case 244:
                    shift = 7;
                    break;
                case 245:
                    shift = 220;
                    break;
                case 246:
                    shift = 6;
                    break;
                case 247:
                    shift = 53;
                    break;
                case 248:
                    shift = 177;
                    break;
                case 249:
                    shift = 143;
                    break;
                case 250:
                    shift = 95;
                    break;
                case 251:
                    shift = 25;
                    break;
                case 252:
                    shift = 236;
                    break;
                case 253:
                    shift = 114;
                    break;
                case 254:
                    shift = 170;
                    break;
                default:
                    shift = 178;
                    break;
            }
            int mixed;
            // mixed is seed ^ key. The even key is its low byte minus the shift, wrapped into
            // 0..255; for example, a low byte of 16 with shift 237 gives 16 - 237 = -221, and
            // adding 256 gives 35.
            int evenKey = ((mixed = seed ^ key) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd key uses bits 8 to 15 of mixed with the same subtraction and wrap.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // even and odd positions use separate rolling keys
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                // Even and odd positions each XOR with their own current key, so the two halves of
                // the string decode independently.
                if (i % 2 == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    // The key is rotated right by 3 within a byte and then XORed with the char
                    // just decoded; for example, key 1 becomes 0 | 32 = 32, and & 0xff drops the
                    // bits shifted past the byte.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    // The odd key rolls the same way, so each odd char depends on all odd chars
                    // decoded before it.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and cached, so the slot is never null again and every later call returns
            // this same String.
            decryptedStrings[index] = new String(chars).intern();
        }
        return decryptedStrings[index];
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so this throws the original Throwable unchanged; the
        // method never returns normally.
        throw (T) thrown;
    }
}
