/*
 * Hands back the stream's internal buffer without a copy, but only when the bytes written exactly
 * fill that buffer. Otherwise getBytes throws an IOException.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class SizedByteArrayOutputStream extends ByteArrayOutputStream {

  public SizedByteArrayOutputStream(int size) {
    super(size);
  }
  
  public byte[] getBytes() throws IOException {
    if (buf.length != count) {
      throw new IOException("Size supplied is too small");
    }
    return buf;
  }
}
