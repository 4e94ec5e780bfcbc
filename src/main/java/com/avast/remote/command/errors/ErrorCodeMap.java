/*
 * Adapts CommandError lookup to protobuf's EnumLiteMap; both methods return
 * CommandError.forNumber's result, including null.
 */
package com.avast.remote.command.errors;

import com.google.protobuf.Internal;

final class ErrorCodeMap
  implements Internal.EnumLiteMap<CommandError>
{
  public CommandError forNumber(int value)
  {
    return CommandError.forNumber(value);
  }

  public CommandError findValueByNumber(int number)
  {
    return forNumber(number);
  }
}
