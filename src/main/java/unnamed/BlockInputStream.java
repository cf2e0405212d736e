/*
 * Reads an InputStream made of length-prefixed blocks and hands out their bytes, header included,
 * one block at a time. readNextBlock loads the next block into a fixed buffer. Both read methods
 * serve bytes from that buffer without crossing a block boundary. verifyBlock reports each block
 * to the BlockListener once its last byte has been read.
 */
package unnamed;

import com.twelvemonkeys.lang.ReflectUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockInputStream extends InputStream {

  public BlockInputStream(InputStream in, BlockListener listener) {
    this.input = new DataInputStream(in);
    this.listener = listener;
    // Holds one block: 4 header bytes plus up to 8224 payload bytes.
    this.buffer = new byte[8228];
    this.blockCount = 0;
    this.totalRead = 0;
    this.length = 0;
    this.position = 0;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    // A new block is loaded only after the current one is fully consumed. If none follows,
    // position still equals length and -1 signals the end.
    if (position >= length) {
      readNextBlock();
    }
    if (position >= length) {
      return -1;
    }
    int remaining = length - position;
    int count = len;
    // A read never spans two blocks, so it can return fewer bytes than asked. The request is cut
    // at the block end and a message goes to standard error.
    if (count > remaining) {
      System.err.println(ReflectUtil.b(""));
      count = remaining;
    }
    System.arraycopy(buffer, position, b, off, count);
    position += count;
    totalRead += count;
    verifyBlock();
    return count;
  }

  @Override
  public int read() throws IOException {
    if (position >= length) {
      readNextBlock();
    }
    if (position >= length) {
      return -1;
    }
    int value = buffer[position] & 0xff;
    position++;
    totalRead++;
    verifyBlock();
    return value;
  }

  @Override
  public void close() throws IOException {
    input.close();
  }

  private void readNextBlock() throws IOException {
    if (endOfInput) {
      return;
    }
    // Input can end cleanly only at a block boundary. A header or payload cut short makes
    // readFully throw EOFException.
    int typeByte = input.read();
    if (typeByte == -1) {
      endOfInput = true;
      return;
    }
    buffer[0] = (byte)typeByte;
    input.readFully(buffer, 1, 3);
    // The payload length is decoded by ByteUtils.readInt from the header starting at offset 2. It
    // must fit in the buffer after the 4 header bytes, so it ranges from 0 to 8224.
    final int payloadLength = ByteUtils.readInt(buffer, 2);
    if (payloadLength < 0 || payloadLength > buffer.length - 4) {
      throw new IOException("Invalid block length: " + payloadLength);
    }
    input.readFully(buffer, 4, payloadLength);
    position = 0;
    length = 4 + payloadLength;
    blockCount++;
  }

  private void verifyBlock() {
    // Fires only when the block's last byte has just been consumed, so each block is reported
    // once.
    if (position != length) {
      return;
    }
    final int payloadLength = length - 4;
    final int checksum = ByteUtils.readInt(buffer, 0);
    // Stream offset of the block start. Example: after three 104-byte blocks totalRead is 312, so
    // the third block starts at 208.
    final int blockStart = totalRead - length;
    listener.writeSegment(blockStart, blockCount, checksum, payloadLength, buffer);
  }

  @Override
  public int available() throws IOException {
    // The unread part of the current block plus whatever the underlying stream reports.
    return (length - position) + input.available();
  }

  private final DataInputStream input;
  private final BlockListener listener;
  private final byte[] buffer;
  private int position;
  private int length;
  private int totalRead;
  private int blockCount;
  private boolean endOfInput;
}
