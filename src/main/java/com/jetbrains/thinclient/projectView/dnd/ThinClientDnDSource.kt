/*
 * Lets project view nodes of the thin client be dragged out of the IDE window, and builds the drag
 * label for each payload. A drag starts only when a node with an id is selected, and the bean
 * carries the first node's name plus the ids of all selected nodes that have one. If a drag ends
 * without a successful drop, dragDropEnd checks on the EDT whether the mouse was released outside
 * the frame's root pane. If so, it builds a copy request for those ids and hands it to
 * scheduleRunDndActionOnBackend off the EDT. The companion holds a string table decoded once at
 * initialization and a cache filled on demand, which getCopiedFileName uses to pick bundle message
 * keys.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromBackendToClientFs
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdclient.projectView.DnDClientSource
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.dnd.ThinClientDndAttachedObject.LocalFiles
import com.jetbrains.thinclient.projectView.dnd.ThinClientDndAttachedObject.ProjectViewItems
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.dnd.DragSourceDropEvent
import java.io.File
import java.io.IOException
import javax.swing.SwingUtilities

/**
 * Selection, tree and binding lifetime are all read from the one pane passed in.
 */
internal class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDClientSource(pane) {
    /**
     * Only checks that the selection is non-empty, whatever its element types, so startDragging
     * may still return null afterwards.
     */
    override fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean {
        val selection = pane.selectedUserObjects
        return selection.any()
    }

    override fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean? {
        // User objects that are not ThinClientProjectViewNode are dropped, so a mixed selection
        // drags just its nodes.
        val selection = pane.selectedUserObjects.mapNotNull { it as? ThinClientProjectViewNode }
        if (selection.isEmpty()) return null
        // The first node's name labels the whole drag; selecting A, B and C yields the name A with
        // up to three ids.
        val name = selection.first().name
        // Nodes without an id are skipped, and if none has one no drag starts.
        val ids = selection.mapNotNull { it.id }
        if (!ids.any()) return null
        return DnDDragStartBean(ProjectViewItems(name, ids))
    }

    /**
     * ProjectViewItems reuse the name stored at drag start, LocalFiles get a label built from
     * their transferable, and any other attached object yields null.
     */
    override fun getName(bean: DnDDragStartBean): String? {
        return when (val attachedObject = bean.attachedObject) {
            is ProjectViewItems -> attachedObject.name
            is LocalFiles -> getCopiedFileName(attachedObject)
            else -> null
        }
    }

    override fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
        if (dragEvent == null) return
        if (dropEvent == null) return
        // A drop accepted by some target needs nothing more; only drops that did not succeed go on
        // to the outside-window check.
        if (dropEvent.dropSuccess) return
        val attached = dragEvent.attachedObject
        if (attached !is ProjectViewItems) return

        // only start the file transfer when the mouse was released outside this window
        pane.binding.lifetime.coroutineScope.launch(Dispatchers.EDT) {
            val point = dropEvent.location ?: return@launch // this is the position of the mouse on the screen
            val rootPane = SwingUtilities.getRootPane(pane.tree) ?: return@launch // this is the root pane of the frame the pane is in
            // convertPointFromScreen changes point in place, so the containment test below works
            // in root-pane coordinates.
            SwingUtilities.convertPointFromScreen(point, rootPane)
            // A release inside the frame counts as staying in the IDE and transfers nothing.
            if (rootPane.contains(point)) return@launch

            val action = createProjectViewToClientFsDndRequest(attached) ?: return@launch
            // The backend request is scheduled on the Default dispatcher so the EDT is not held
            // while it runs.
            withContext(Dispatchers.Default) {
                scheduleRunDndActionOnBackend(action, pane)
            }
        }
    }

    /**
     * Always returns a request: the ids go through unchanged, with the Copy action and no
     * ordering.
     */
    private fun createProjectViewToClientFsDndRequest(source: ProjectViewItems): AbstractRdProjectViewDndAction? {
        val names = source.ids
        return DndFileFromBackendToClientFs(names, RdDndActionType.Copy, RdDndOrderType.None)
    }

    /**
     * Returns a one-key message when no file list can be read, otherwise a message taking the
     * first file's name and the number of remaining files.
     */
    private fun getCopiedFileName(data: LocalFiles): String {
        val transferable = data.filesTransferable
        val files = try {
            // Only javaFileListFlavor is tried; an unsupported flavor or an I/O failure falls back
            // to the no-files message.
            if (transferable != null && transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
                transferable.getTransferData(DataFlavor.javaFileListFlavor) as? List<*>
            else
                null
        } catch (e: UnsupportedFlavorException) {
            null
        } catch (e: IOException) {
            null
        }?.ifEmpty { null }
        // An empty list was already turned into null, so this branch covers both unreadable and
        // empty file lists.
        if (files == null) {
            return PlatformFrontendSplitBundle.message(
                decryptString(-1879412730 - -25728, 1879412730 - 20776, 26631212799665L.toInt())
            )
        }
        // For files a.txt, b.txt and c.txt the arguments are a.txt and 2; the first element is
        // cast to File.
        return PlatformFrontendSplitBundle.message(
            decryptString(-1879412730 - -25731, -1879412730 - -31471, 26631212799665L.toInt()),
            (files.first() as File).name,
            files.size - 1
        )
    }

    /**
     * Shared by all instances: encryptedStrings is filled once when the companion initializes, and
     * decryptedStrings caches each decoded entry by slot.
     */
    companion object {
        // per-position key used while decoding the string table
        private val CHUNK_KEY = intArrayOf(4, 68, 56, 125, 71, 16, 54)

        // substitution table, indexed by the first character of an encoded entry
        private val STRING_KEY_TABLE = intArrayOf(
            241, 201, 44, 95, 237, 249, 153, 251, 12, 238,
            175, 150, 2, 246, 84, 133, 118, 32, 3, 91,
            124, 245, 135, 173, 158, 161, 184, 10, 61, 66,
            191, 107, 4, 28, 52, 17, 140, 97, 225, 147,
            23, 218, 227, 217, 221, 105, 74, 160, 49, 142,
            250, 76, 86, 134, 180, 193, 151, 60, 122, 176,
            70, 40, 55, 254, 25, 195, 78, 42, 48, 211,
            240, 79, 131, 229, 148, 85, 69, 234, 54, 73,
            102, 26, 9, 68, 231, 188, 104, 27, 71, 51,
            222, 239, 186, 39, 232, 163, 223, 35, 190, 210,
            213, 63, 207, 228, 72, 13, 230, 7, 20, 182,
            189, 123, 152, 220, 59, 53, 216, 75, 194, 113,
            169, 88, 96, 106, 128, 30, 43, 65, 103, 120,
            117, 197, 202, 31, 166, 144, 132, 8, 174, 199,
            243, 178, 226, 38, 126, 136, 155, 171, 204, 93,
            162, 138, 5, 170, 115, 143, 139, 209, 224, 242,
            236, 149, 81, 21, 112, 244, 172, 177, 154, 64,
            198, 255, 57, 127, 214, 187, 159, 11, 101, 205,
            235, 77, 252, 18, 111, 92, 206, 156, 46, 167,
            129, 6, 83, 36, 33, 137, 67, 98, 45, 219,
            99, 168, 47, 248, 196, 157, 212, 181, 109, 34,
            164, 16, 58, 1, 29, 62, 116, 253, 192, 215,
            200, 56, 145, 0, 141, 185, 22, 233, 183, 114,
            41, 50, 87, 19, 110, 90, 82, 146, 89, 15,
            130, 165, 94, 80, 247, 14, 108, 121, 125, 208,
            179, 24, 203, 119, 100, 37
        )

        private val encryptedStrings: Array<String?>
        /**
         * Ten slots, matching the table; a slot stays null until decryptString first asks for it.
         */
        private val decryptedStrings = arrayOfNulls<String>(10)

        init {
            val table = arrayOfNulls<String>(10)
            // The second call appends after the first call's entries, using the count it returned
            // as its start index.
            val count = decodeStringTable("", 4, 35, table, 0)
            decodeStringTable("", ')'.code, 75, table, count)
            encryptedStrings = table
        }

        // Splits length-prefixed chunks out of data, decodes each one and stores it from index start on.
        private fun decodeStringTable(data: String, firstLength: Int, key: Int, into: Array<String?>, start: Int): Int {
            // Every chunk after the first takes its length from the character that follows the
            // previous chunk, and the offset++ at the loop head steps past that length character.
            var count = start
            var length = firstLength
            var offset = -1
            while (true) {
                offset++
                val chars = data.substring(offset, offset + length).toCharArray()
                var j = 0
                do {
                    // Each character is XORed with key combined with CHUNK_KEY, cycling through
                    // that array's seven entries by position within the chunk.
                    chars[j] = (chars[j].code xor (key xor CHUNK_KEY[j % 7])).toChar()
                    j++
                } while (j < chars.size)
                into[count++] = String(chars).intern()
                offset += length
                // Once the data is used up, returns the next free index in into.
                if (offset >= data.length) return count
                length = data[offset].code
            }
        }

        private fun decryptString(index: Int, seed: Int, salt: Int): String {
            // The slot is index, salt and a constant XORed together and masked to 16 bits; it has
            // to fall within the ten slots for the lookups below to work.
            val slot = (index xor salt xor 0x4230) and 0xffff
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The first encoded character, masked to a byte, selects the shift that is
                // subtracted from both starting keys.
                val shift = STRING_KEY_TABLE[chars[0].code and 0xff]
                val mixed = seed xor salt
                // The low byte of seed xor salt starts the even-position key and the next byte
                // starts the odd-position key, each wrapped into 0..255; a low byte of 10 with a
                // shift of 20 gives 246.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) evenKey += 256
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) oddKey += 256
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Each key rotates right by three bits within a byte and mixes in the
                        // decoded character, so every output depends on the earlier ones of the
                        // same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // The result is interned and cached, so later calls for the same slot skip
                // decoding.
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }
    }
}
