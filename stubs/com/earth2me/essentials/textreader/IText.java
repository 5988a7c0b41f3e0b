// Essentials stand-in.
package com.earth2me.essentials.textreader;

import java.util.List;

public interface IText {
    List<String> getLines();
}
