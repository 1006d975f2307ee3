/*
 * Holds a default message, an info string and objects, and decodes a flags word from the string's
 * first characters; isValid tests mask 0x2, and getCount gives 1 when mask 0x1 is set, else 2.
 */
package app.security;

public final class MessageInfo implements MessageInfoProvider {
  public final ProtoMessage defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public MessageInfo(ProtoMessage defaultInstance, String info,
      Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // Each char at or above 0xD800 adds 13 low bits and continues, and the first char below it
    // ends the number; e.g. 0xD801 then 0x0002 gives 0x1801 | (2 << 13) = 0x5801.
    int position = 0;
    char currentChar = info.charAt(position++);
    if (currentChar < 0xD800) {
      // Common case: char is not a surrogate.
      this.flags = currentChar;
    } else {
      int result = currentChar & 0x1FFF;
      int shift = 13;
      char c;
      while ((c = info.charAt(position++)) >= 0xD800) {
        result |= (c & 0x1FFF) << shift;
        shift += 13;
      }
      this.flags = result | (c << shift);
    }
  }

  @Override
  public boolean isValid() {
    return (flags & 0x2) == 0x2;
  }

  @Override
  public int getCount() {
    return (flags & 0x1) == 0x1 ? 1
        : 2;
  }

  @Override
  public ProtoMessage getValue() {
    return defaultInstance;
  }
}
