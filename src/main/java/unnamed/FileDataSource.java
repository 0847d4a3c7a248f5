/*
 * Reads bytes from a local file named by a URI path, reporting open, transfer and close events to
 * the base class. Open positions the file and computes how many bytes remain, read consumes that
 * count, and close releases the file and ends the transfer only if open succeeded.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/** A data source for reading local files. */
public final class FileDataSource extends BaseDataSource {

  /** Thrown when IOException is encountered during local file read operation. */
  public static class FileDataSourceException extends IOException {

    public FileDataSourceException(IOException cause) {
      super(cause);
    }
  }

  public @Nullable RandomAccessFile file;
  public @Nullable Uri uri;
  public long bytesRemaining;
  public boolean opened;

  public FileDataSource() {
    super(/* isNetwork= */ false);
  }

  @Override
  public long open(DataSpec dataSpec) throws FileDataSourceException {
    try {
      uri = dataSpec.uri;
      transferInitializing(dataSpec);
      // The path comes from the URI; a null path fails the check before the file is opened.
      RandomAccessFile file = new RandomAccessFile(
          Assertions.checkNotNull(uri.getPath())
          , "r");
      this.file = file;
      file.seek(dataSpec.position);
      // A length of -1 means reading up to the end of the file.
      bytesRemaining = dataSpec.length == -1L ? file.length() - dataSpec.position : dataSpec.length;
      // A negative count means the start position lies past the end of the file, for example
      // position 1200 in a 1000-byte file with length -1 gives -200; with position 100 it would
      // give 900.
      if (bytesRemaining < 0) {
        throw new EOFException();
      }
    } catch (IOException e) {
      // Every I/O failure during open, including the EOF above, reaches callers wrapped in this
      // one exception type.
      throw new FileDataSourceException(e);
    }

    // Set only after open succeeds, so close reports a transfer end only for a transfer that
    // actually started.
    opened = true;
    transferStarted(dataSpec);

    return bytesRemaining;
  }

  @Override
  public void close() throws FileDataSourceException {
    uri = null;
    try {
      if (file != null) {
        file.close();
      }
    } catch (IOException e) {
      throw new FileDataSourceException(e);
    } finally {
      file = null;
      if (opened) {
        opened = false;
        transferEnded();
      }
    }
  }

  @Override
  public @Nullable Uri getUri() {
    return uri;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
    // A zero-length request returns 0 rather than -1, even when no bytes remain.
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      // End of input.
      return -1;
    }
    int bytesRead;
    try {
      // The cast is safe because the minimum never exceeds readLength, which is an int.
      bytesRead = Util.castNonNull(file).read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
    } catch (IOException e) {
      throw new FileDataSourceException(e);
    }

    // Guards against subtracting a -1 end-of-file result from the remaining count.
    if (bytesRead > 0) {
      bytesRemaining -= bytesRead;
      bytesTransferred(bytesRead);
    }
    return bytesRead;
  }
}
