/*
 * Checks Save Log As and Clear Log on the Log tab: the chooser proposes the project name followed
 * by _log.txt, and the saved file ends with one newline after the text, so an empty log saves as a
 * single newline.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

/** Job 24: the Log tab. */
class LogTest extends WindowTest {
    @Test
    void saveLogAsAndClearLog() throws Exception {
        gui.tab("Log");
        gui.run(() -> gui.frame.LO_log_text_control.setText("first line\nsecond line"));
        File file = new File(dir, "log.txt");
        gui.click("Save Log As");
        assertEquals("Default Project_log.txt", gui.file(file));
        gui.settle();
        assertEquals("first line\nsecond line\n", Files.readString(file.toPath()));
        gui.click("Clear Log");
        gui.settle();
        assertEquals("", gui.frame.LO_log_text_control.getText());
        gui.click("Save Log As");
        gui.file(file);
        gui.settle();
        assertEquals("\n", Files.readString(file.toPath()));
    }
}
