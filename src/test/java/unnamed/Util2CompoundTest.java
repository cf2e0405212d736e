/*
 * Builds a small compound document in memory and checks that DocumentSource reads its directory
 * tree and both big and mini-stream data, rejects a corrupted header, and lets the root add,
 * rename, open and remove entries.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class Util2CompoundTest {
    /** Directory entry: name, type, left, right, child, start, size. */
    private static void entry(ByteBuffer b, int at, String name, int type, int left, int right, int child, int start, int size) {
        // The name is written as UTF-16LE with a terminating zero, and its byte length, terminator
        // included, is stored at 0x40.
        byte[] n = (name + "\0").getBytes(StandardCharsets.UTF_16LE);
        b.position(at);
        b.put(n);
        b.putShort(at + 0x40, (short) n.length).put(at + 0x42, (byte) type);
        b.putInt(at + 0x44, left).putInt(at + 0x48, right).putInt(at + 0x4C, child).putInt(at + 0x74, start).putInt(at + 0x78, size);
    }

    /** Sectors: 0 FAT, 1 directory, 2 mini FAT, 3 mini stream, 4-11 "Big" (4096 bytes); "Sub/Small" (100 bytes) in the mini stream. */
    static byte[] compound() {
        // Thirteen 512-byte blocks: the header, then sectors 0 to 11, sector k starting at
        // 512·(k+1).
        ByteBuffer b = ByteBuffer.allocate(512 * 13).order(ByteOrder.LITTLE_ENDIAN);
        b.putLong(0, 0xE11AB1A1E011CFD0L).putShort(0x1E, (short) 9).putShort(0x20, (short) 6).putInt(0x2C, 1).putInt(0x30, 1);
        b.putInt(0x38, 4096).putInt(0x3C, 2).putInt(0x40, 1).putInt(0x44, -2).putInt(0x4C, 0);
        // Only the first header slot names a FAT sector (sector 0); the others are set to -1.
        for (int i = 1; i < 109; i++) b.putInt(0x4C + 4 * i, -1);
        int fat = 512, dir = 1024, miniFat = 1536, mini = 2048;
        // Sectors 4 to 10 each point to the next, so Big is the chain 4 → 11. Sectors 1 to 3 and
        // 11 hold -2, the value ending each chain; later slots hold -1.
        for (int i = 0; i < 128; i++) b.putInt(fat + 4 * i, i >= 4 && i < 11 ? i + 1 : i < 12 ? -2 : -1);
        b.putInt(fat, -3);
        // Root's child is entry 1, Sub, whose right sibling is entry 2, Big, and whose child is
        // entry 3, Small. That is why the root lists Sub and then Big.
        entry(b, dir, "Root Entry", 5, -1, -1, 1, 3, 128);
        entry(b, dir + 128, "Sub", 1, -1, 2, 3, 0, 0);
        entry(b, dir + 256, "Big", 2, -1, -1, -1, 4, 4096);
        entry(b, dir + 384, "Small", 2, -1, -1, -1, 0, 100);
        // Small runs over mini sectors 0 → 1; two sectors hold its 100 bytes.
        for (int i = 0; i < 128; i++) b.putInt(miniFat + 4 * i, i == 0 ? 1 : i == 1 ? -2 : -1);
        // Byte i of Small is i and byte i of Big is (byte)(i·7), so any position can be checked.
        for (int i = 0; i < 100; i++) b.put(mini + i, (byte) i);
        for (int i = 0; i < 4096; i++) b.put(2560 + i, (byte) (i * 7));
        return b.array();
    }

    @Test
    void readsStoragesAndStreamsOfCompoundDocument() throws Exception {
        FolderNode root = new DocumentSource(new ByteArrayInputStream(compound())).getRoot();
        List<String> names = new ArrayList<>();
        root.forEach(e -> names.add(e.getName()));
        assertEquals(List.of("Sub", "Big"), names);
        byte[] big = root.openStream("Big").readAllBytes();
        assertEquals(4096, big.length);
        assertEquals((byte) (4095 * 7), big[4095]);
        FolderNode sub = (FolderNode) root.getEntry("Sub");
        byte[] small = sub.openStream("Small").readAllBytes();
        assertEquals(100, small.length);
        assertEquals(99, small[99]);
        assertEquals(100, ((CountedSource) sub.getEntry("Small")).getCount());
        // Sub is a storage, so it cannot be opened as a stream. An unknown name raises
        // FileNotFoundException. Zeroing the first byte makes construction fail.
        assertThrows(IOException.class, () -> root.openStream("Sub"));
        assertThrows(FileNotFoundException.class, () -> root.getEntry("None"));
        byte[] bad = compound();
        bad[0] = 0;
        assertThrows(IOException.class, () -> new DocumentSource(new ByteArrayInputStream(bad)));
    }

    @Test
    void addedEntriesAreNewAndNamesStayDistinct() throws Exception {
        FolderNode root = new DocumentSource(new ByteArrayInputStream(compound())).getRoot();
        // The writer emits four bytes but the declared size is 3, and reading back gives only the
        // first three.
        CountedSource added = root.addFile("New", 3, (out, path, name) -> out.write(new byte[] {1, 2, 3, 4}));
        assertEquals(3, added.getCount());
        assertTrue(added.isNew() && !root.getEntry("Big").isNew());
        // A rename onto an existing name fails. After removal, only Sub and Big remain.
        assertFalse(root.rename("New", "Big"));
        assertTrue(root.rename("New", "Newer"));
        assertArrayEquals(new byte[] {1, 2, 3}, root.openStream("Newer").readAllBytes());
        assertTrue(root.remove((ArchiveNode) root.getEntry("Newer")));
        assertEquals(2, root.childCount());
    }
}
