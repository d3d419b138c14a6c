/*
 * Protobuf nano message holding a string as field 1 and repeated int64 values as field 2, sized,
 * parsed and written through the nano coded buffers. Parsing accepts field 2 unpacked or packed
 * and appends to any values already held, while writeTo emits only the unpacked form, which is
 * what computeSerializedSize counts. An empty string is omitted from both size and output.
 */
package com.yandex.varioqub.appmetricaadapter.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class k_2 extends MessageNano {

    public String throws_ = "";
    public long[] default_ = WireFormatNano.EMPTY_LONG_ARRAY;

    public k_2() {
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!throws_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, throws_);
        }
        if (default_ != null && default_.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < default_.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(default_[i]);
            }
            size += dataSize;
            // One tag byte per element, since tag 16 fits in a byte; e.g. {1, 300} costs 1 + 2
            // value bytes plus 2 tag bytes, 5 in all.
            size += default_.length;
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is field << 3 | wire type: 10 is field 1 length-delimited, 16 is field 2
            // varint, 18 is field 2 packed, and 0 ends the input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                throws_ = input.readString();
            } else if (tag == 16) {
                // field 2, unpacked encoding
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                // The helper counts this entry and the tag-16 entries directly after it, then
                // rewinds; e.g. held values {5} plus three entries yield a four-slot array.
                int newLength = 0;
                if (default_ == null) {
                    newLength = 0;
                } else {
                    newLength = default_.length;
                }
                int newSize = newLength + repeatedFieldArrayLength;
                long[] newValues = new long[newSize];
                if (newLength != 0) {
                    System.arraycopy(default_, 0, newValues, 0, newLength);
                }
                // Between values the next tag, known to be 16, is consumed; the last value is read
                // without reading the tag after it, leaving that tag for the outer loop.
                while (newLength < newSize - 1) {
                    newValues[newLength] = input.readInt64();
                    input.readTag();
                    newLength++;
                }
                newValues[newLength] = input.readInt64();
                default_ = newValues;
            } else if (tag != 18) {
                // Unknown fields are skipped; a false return ends parsing.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // field 2, packed encoding
                int length = input.pushLimit(input.readRawVarint32());
                int repeatedFieldArrayLength2 = 0;
                // A first pass counts varints inside the limit, then the position is rewound so a
                // second pass fills an exactly sized array; e.g. a 3-byte payload of 1 and 300
                // counts 2.
                int position = input.getPosition();
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt64();
                    repeatedFieldArrayLength2++;
                }
                input.rewindToPosition(position);
                int existingLength = 0;
                if (default_ == null) {
                    existingLength = 0;
                } else {
                    existingLength = default_.length;
                }
                int newSize2 = repeatedFieldArrayLength2 + existingLength;
                long[] newValues2 = new long[newSize2];

                if (existingLength != 0) {
                    System.arraycopy(default_, 0, newValues2, 0, existingLength);
                }

                while (existingLength < newSize2) {
                    newValues2[existingLength] = input.readInt64();
                    existingLength++;
                }

                default_ = newValues2;
                input.popLimit(length);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!throws_.equals("")) {
            output.writeString(1, throws_);
        }
        if (default_ != null && default_.length > 0) {
            for (int i = 0; i < default_.length; i++) {
                output.writeInt64(2, default_[i]);
            }
        }
        super.writeTo(output);
    }
}
