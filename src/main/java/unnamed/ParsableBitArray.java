package unnamed;

/** Wraps a byte array, providing methods that allow it to be read as a bitstream. */
public final class ParsableBitArray {

  public byte[] data;

  // The offset within data, in bytes.
  public int byteOffset;
  // The offset within the current byte, in bits.
  public int bitOffset;
  // The length of data, in bytes. Bytes at limit or beyond are considered invalid.
  public int limit;

  /** Creates a new instance that initially has no backing data. */
  public ParsableBitArray() {
    data = Util.EMPTY_BYTE_ARRAY;
  }

  /**
   * Creates a new instance that wraps an existing array.
   *
   * @param data The data to wrap.
   */
  public ParsableBitArray(byte[] data) {
    this(data, data.length);
  }

  /**
   * Creates a new instance that wraps an existing array.
   *
   * @param data The data to wrap.
   * @param limit The limit of the data to use.
   */
  public ParsableBitArray(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
  }

  /**
   * Updates the instance to wrap {@code data}, and resets the position to zero.
   *
   * @param data The array to wrap.
   */
  public void reset(byte[] data) {
    reset(data, data.length);
  }

  /**
   * Updates the instance to wrap {@code data}, and sets the limit to {@code limit}. The position is
   * reset.
   *
   * @param data The array to wrap.
   * @param limit Sets the limit in bytes.
   */
  public void reset(byte[] data, int limit) {
    this.data = data;
    byteOffset = 0;
    bitOffset = 0;
    this.limit = limit;
  }

  /**
   * Resets the state to wrap the data in the provided {@link ParsableByteArray}.
   *
   * <p>The position is set to the current position of the {@link ParsableByteArray}, and the limit
   * is set to the {@link ParsableByteArray}'s limit.
   *
   * @param data The {@link ParsableByteArray}.
   */
  public void reset(ParsableByteArray data) {
    reset(data.data, data.getLimit());
    setPosition(data.getPosition() * 8);
  }

  /** Returns the number of bits yet to be read. */
  public int bitsLeft() {
    // Example: limit 4, byteOffset 1, bitOffset 3 gives 3 * 8 - 3 = 21 bits.
    return ((limit - byteOffset) * 8) - bitOffset;
  }

  /**
   * Skips a single bit.
   */
  public void skipBit() {
    if (++bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
    }
    checkInvariants();
  }

  /** Skips {@code n} bits. */
  public void skipBits(int n) {
    // Whole bytes are added first and the leftover bits are carried. Example: bitOffset 5, n 13
    // gives byteOffset +1, bitOffset 10, then after the carry byteOffset +2, bitOffset 2.
    int bytes = n / 8;
    byteOffset += bytes;
    bitOffset += (n - (bytes * 8));
    if (bitOffset > 7) {
      byteOffset++;
      bitOffset -= 8;
    }
    checkInvariants();
  }

  /**
   * Returns the next bit, and advances the position by one.
   *
   * @return {@code true} if the bit is set. {@code false} otherwise.
   */
  public boolean readBit() {
    // Bits are read most significant first; bitOffset 0 selects mask 0x80.
    boolean returnValue = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
    skipBit();
    return returnValue;
  }

  /**
   * Reads up to 32 bits.
   *
   * @param numBits The number of bits to read ({@code 0 <= numBits <= 32}).
   * @return The read bits stored in the least significant bits of the returned integer.
   */
  public int readBits(int numBits) {
    if (numBits == 0) {
      return 0;
    }
    int returnValue = 0;

    // Example: bitOffset 3, numBits 10 gives 13. The loop takes the first byte shifted left by 5,
    // and the next byte is shifted right by 3. The mask then drops bits above the low 10.
    bitOffset += numBits;
    while (bitOffset > 8) {
      bitOffset -= 8;
      returnValue |= (0xFF & data[byteOffset++]) << bitOffset;
    }
    returnValue |= (0xFF & data[byteOffset]) >> (8 - bitOffset);

    int bitsInLastByte = 32 - numBits;
    // For numBits 32 the shift is 0 and every bit is kept.
    returnValue &= (0xFFFFFFFF >>> bitsInLastByte);

    // An offset of exactly 8 means the last byte was fully used; normalize it so the invariant
    // check holds.
    if (bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
    }
    checkInvariants();

    return returnValue;
  }

  /**
   * Byte aligns the position.
   */
  public void byteAlign() {
    if (bitOffset == 0) {
      return;
    }
    bitOffset = 0;
    byteOffset++;
    checkInvariants();
  }

  /**
   * Sets the reading offset to the given position.
   *
   * @param position The position to set, in bits.
   */
  public void setPosition(int position) {
    byteOffset = position / 8;
    bitOffset = position - (byteOffset * 8);
    checkInvariants();
  }

  /** Returns reading offset in bits. */
  public int getPosition() {
    return (byteOffset * 8) + bitOffset;
  }

  /**
   * Reads {@code bitCount} bits into {@code buffer} starting at {@code offset}.
   *
   * <p>The bit at {@code offset} is the first bit read and is stored at the most significant bit of
   * {@code buffer[offset]}. The following bits are stored at decreasing bit significance in
   * {@code buffer[offset]} (and continuing at increasing indices in {@code buffer} if needed). The
   * remaining low bits of a last, partially written byte keep their previous values.
   *
   * @param buffer The array in which bytes should be stored to encode read data; cannot be null.
   * @param offset The index from which to start writing to {@code buffer}.
   * @param bitCount The number of bits to read into {@code buffer}.
   */
  public void readBytes(byte[] buffer, int offset, int bitCount) {
    // Each full output byte joins the unread low bits of one source byte with the high bits of the
    // next.
    int from = (bitCount >> 3) + offset;
    for (int i = offset; i < from; i++) {
      buffer[i] = (byte) (data[byteOffset++] << bitOffset);
      buffer[i] |= ((0xFF & data[byteOffset]) >> (8 - bitOffset));
    }
    int bitsLeft = bitCount & 7;
    if (bitsLeft == 0) {
      return;
    }

    // Clears only the top bitsLeft bits, so the low bits keep their old values as documented.
    buffer[from] &= (byte) (0xFF >> bitsLeft);
    // The partial bits span two source bytes; take the rest of the current byte first.
    if (bitOffset + bitsLeft > 8) {
      buffer[from] |= (byte) ((data[byteOffset++] & 0xFF) << bitOffset);
      bitOffset -= 8;
    }

    bitOffset += bitsLeft;
    buffer[from] |= (byte) ((0xFF & data[byteOffset]) >> (8 - bitOffset) << (8 - bitsLeft));
    if (bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
    }
    checkInvariants();
  }

  /**
   * Stores an integer using {@code numBits} bits of {@code data}.
   *
   * <p>The {@code numBits} least significant bits of {@code data} are stored.
   *
   * <p>After writing, the position is advanced by {@code numBits}.
   *
   * @param data Contains bits to write.
   * @param numBits The number of bits to write.
   */
  public void putInt(int data, int numBits) {
    // Skipped at 32 because Java shifts by the count mod 32, so 1 << 32 is 1 and would mask
    // everything away.
    if (numBits < 32) {
      // Mask off any high-order bits that we don't want to write.
      data &= (1 << numBits) - 1;
    }

    int firstByteBits = Math.min(8 - bitOffset, numBits);
    int firstByteShift = 8 - bitOffset - firstByteBits;
    // Keeps the bits outside the written span. Example: bitOffset 3, numBits 2 gives shift 3, and
    // the low byte of the mask is 0xE7.
    int firstByteWriteMask = (0xFF00 >> bitOffset) | ((1 << firstByteShift) - 1);
    this.data[byteOffset] &= firstByteWriteMask;
    int firstByteData = data >>> (numBits - firstByteBits);
    this.data[byteOffset] |= firstByteData << firstByteShift;

    int remainingBits = numBits - firstByteBits;
    int i = byteOffset + 1;
    while (remainingBits > 8) {
      this.data[i++] = (byte) (data >>> (remainingBits - 8));
      remainingBits -= 8;
    }

    // remainingBits is 0..8. At 0 the mask is 0xFF and nothing changes, but data[i] is still
    // indexed.
    int lastByteShift = 8 - remainingBits;
    this.data[i] &= (1 << lastByteShift) - 1;
    int lastByteData = data & ((1 << remainingBits) - 1);
    this.data[i] |= lastByteData << lastByteShift;
    skipBits(numBits);
    checkInvariants();
  }

  /**
   * The position may reach limit only on a byte boundary.
   */
  public final void checkInvariants() {
    Assertions.checkState(
        byteOffset >= 0
            && (byteOffset < limit || (byteOffset == limit && bitOffset == 0)));
  }

}
