/*
 * Produces decoders for ID3 metadata: supports accepts a format only when its i field equals
 * "application/id3", and createDecoder ignores its format argument and returns a decoder that
 * keeps no state between calls.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.metadata.Metadata;
import androidx.media2.player.ByteArrayFrame;

import java.util.Arrays;

@SuppressLint({"RestrictedApi"})
public final class Id3DecoderFactory implements MetadataParserFactory {
    @Override
    public MetadataParser createDecoder(Format format) {
        return new MetadataParser() {

            @Override
            public Metadata decode(MetadataInput inputBuffer) {
                // Arrays.copyOf copies the entire backing array, whatever the buffer's position or
                // limit, so the frame never shares storage with the input buffer.
                return new Metadata(new ByteArrayFrame(inputBuffer.timeUs, Arrays.copyOf(inputBuffer.data.array(), inputBuffer.data.array().length)));
            }
        };
    }

    @Override
    public boolean supports(Format format) {
        return "application/id3".equals(format.i);
    }
}
