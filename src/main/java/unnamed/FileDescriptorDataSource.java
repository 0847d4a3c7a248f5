/*
 * Reads a byte range from a shared file descriptor through a FileInputStream, tracking an absolute
 * file position and a remaining-byte count between reads. open() builds the stream, takes the
 * count from the request or from the configured length, and sets the start position. read() caps
 * each read to the remaining count, seeks and reads while holding the shared lock, then advances
 * both values. close() releases the stream. A remaining count of -1 means no bound, so reads
 * continue until the stream ends.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;

import java.io.EOFException;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint({"RestrictedApi"})
public class FileDescriptorDataSource extends BaseDataSource {

    // Supplied by the caller, so instances given the same object take turns on the seek-and-read
    // pair.
    public final Object mLock;
    public final FileDescriptor mFileDescriptor;
    public final long mLength;
    public final long mOffset;
    public long mCurrentPosition;
    public long mBytesRemaining;
    public InputStream mInputStream;
    public Uri mUri;
    public boolean mOpened;

    public FileDescriptorDataSource(FileDescriptor fd, long offset, long length, Object lock) {
        super(false);
        mFileDescriptor = fd;
        mOffset = offset;
        mLength = length;
        mLock = lock;
    }

    // Each create() call builds a fresh instance from the same four captured arguments.
    public static DataSourceFactory.Creator createFactory(final FileDescriptor fd, final long offset, final long length, final Object lock) {
        return new DataSourceFactory.Creator() {
            @Override
            public DataSourceFactory create() {
                return new FileDescriptorDataSource(fd, offset, length, lock);
            }
        };
    }

    @Override
    public long open(DataSpec dataSpec) {
        mUri = dataSpec.a;
        g(dataSpec);
        mInputStream = new FileInputStream(mFileDescriptor);
        // An explicit dataSpec.g other than -1 wins; otherwise the length minus dataSpec.f is used
        // (mLength 1000, f 200 gives 800); otherwise the count is -1, meaning unbounded.
        if (dataSpec.g != -1L) {
            mBytesRemaining = dataSpec.g;
        } else if (mLength != -1L) {
            mBytesRemaining = mLength - dataSpec.f;
        } else {
            mBytesRemaining = -1L;
        }
        // The position is absolute in the file: offset 4096 plus f 200 gives 4296.
        mCurrentPosition = mOffset + dataSpec.f;
        mOpened = true;
        h(dataSpec);
        return mBytesRemaining;
    }

    @Override
    public void close() throws IOException {
        mUri = null;

        // The finally block nulls the stream and clears mOpened even if closing throws; the flag
        // check means f() is only called when the source was open.
        try {
            if (mInputStream != null) {
                mInputStream.close();
            }
        } finally {
            mInputStream = null;
            if (mOpened) {
                mOpened = false;
                f();
            }
        }
    }

    @Override
    public Uri getUri() {
        // mUri is null before open() and after close().
        return Checks.checkNotNull(mUri);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // A zero-length request returns 0 without touching the stream, even once the range is used
        // up.
        if (readLength == 0) {
            return 0;
        } else if (mBytesRemaining == 0L) {
            return -1;
        } else {
            if (mBytesRemaining != -1L) {
                // The cast cannot overflow because the minimum never exceeds readLength; 10
                // remaining with readLength 4096 gives 10.
                readLength = (int) Math.min(mBytesRemaining, readLength);
            }

            int bytesRead;
            synchronized (mLock) {
                // The descriptor may be shared, so reposition it before every read.
                FileDescriptorPositioner.seek(mFileDescriptor, mCurrentPosition);

                bytesRead = Checks.checkNotNull(mInputStream).read(buffer, offset, readLength);
                if (bytesRead == -1) {
                    // With a bounded count still above zero, an early end of stream is an error;
                    // with no bound it is a normal end.
                    if (mBytesRemaining != -1L) {
                        throw new EOFException();
                    }

                    return -1;
                }

                mCurrentPosition += bytesRead;
            }

            if (mBytesRemaining != -1L) {
                mBytesRemaining -= bytesRead;
            }

            e(bytesRead);
            return bytesRead;
        }
    }
}
