import java.io.File;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the program anew and closes its window afterwards; files go to a temporary folder. */
abstract class WindowTest {
    Gui gui;
    @TempDir
    File dir;

    @BeforeEach
    void startProgram() throws Exception {
        gui = new Gui();
    }

    @AfterEach
    void closeWindow() throws Exception {
        gui.close();
    }
}
