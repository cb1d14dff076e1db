package io.sentry.android.replay.util;

/** Line metrics of a laid-out text, and its dominant foreground color. */
public interface TextLayout {
    int getEllipsisCount2(int line);

    int getLineCount2();

    int getLineStart2(int line);

    int getLineTop2(int line);

    int getLineBottom2(int line);

    int getLineVisibleEnd2(int line);

    float getPrimaryHorizontal2(int line, int offset);

    Integer getForegroundColor();
}
