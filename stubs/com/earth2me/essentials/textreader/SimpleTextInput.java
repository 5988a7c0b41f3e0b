// Essentials stand-in.
package com.earth2me.essentials.textreader;

import java.util.List;

public record SimpleTextInput(List<String> getLines) implements IText {
}
