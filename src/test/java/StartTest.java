/*
 * Checks the main window itself: its title, menus and six tabs, and how the analysis tabs react
 * with no variables or with changed ones. It also covers the Help menu's About and Manual items
 * and Exit. Exit is tested in a child JVM that runs this class's main, so ending the program does
 * not end the test run.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** Jobs 1, 15, 25, 26 and 27: the window, its tabs, the Help menu and Exit. */
class StartTest extends WindowTest {
    @Test
    void windowOpensWithMenusAndSixTabs() throws Exception {
        assertEquals("Fuzzy Set Analysis - [ Default Project ]", gui.get(gui.frame::getTitle));
        JMenuBar bar = gui.frame.getJMenuBar();
        assertEquals("File", bar.getMenu(0).getText());
        assertEquals("Help", bar.getMenu(1).getText());
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < gui.frame.GL_tab_control.getTabCount(); i++)
            tabs.append(gui.frame.GL_tab_control.getTitleAt(i)).append(';');
        assertEquals("Data;Converted Data;Necessary Analysis;Sufficient Analysis;Graph;Log;", tabs.toString());
    }

    @Test
    void tabWithNoVariableSaysSoAndGoesBackToData() throws Exception {
        // Without variables, each analysis tab shows a message and the selection falls back to tab
        // 0, Data. Log, at index 5, opens anyway.
        for (String tab : new String[] {"Converted Data", "Necessary Analysis", "Sufficient Analysis", "Graph"}) {
            gui.tab(tab);
            assertEquals("They are no information.", gui.message("Information"));
            gui.settle();
            assertEquals(0, gui.get(gui.frame.GL_tab_control::getSelectedIndex));
        }
        gui.tab("Log");
        gui.settle();
        assertEquals(5, gui.get(gui.frame.GL_tab_control::getSelectedIndex));
    }

    @Test
    void tabRebuildsWhenTheVariablesChanged() throws Exception {
        gui.project(new String[] {"A", "B"}, new Object[][] {{"c1", 1, 2}});
        gui.tab("Necessary Analysis");
        gui.settle();
        // With A and B the selection table has four columns, column 3 being !B.
        assertEquals(4, gui.frame.NA_model_1.getColumnCount());
        assertEquals("!B", gui.frame.NA_model_1.getColumnName(3));
        gui.click("Select All");
        gui.settle();
        gui.tab("Data");
        gui.click("New Variable");
        gui.answer("Input", "C");
        gui.settle();
        gui.tab("Necessary Analysis");
        gui.settle();
        // Adding C rebuilds the table with six columns and drops the earlier ticks.
        assertEquals(6, gui.frame.NA_model_1.getColumnCount());
        assertEquals(Boolean.FALSE, gui.frame.NA_model_1.getValueAt(0, 0));
        gui.tab("Data");
        gui.tab("Necessary Analysis");
        // Switching away and back without changing variables keeps the table, so the tick from
        // this Select All survives.
        gui.click("Select All");
        gui.tab("Data");
        gui.tab("Necessary Analysis");
        gui.settle();
        assertEquals(Boolean.TRUE, gui.frame.NA_model_1.getValueAt(0, 0), "kept when nothing changed");
    }

    @Test
    void aboutUs() throws Exception {
        gui.menu("About us...");
        assertTrue(gui.message("About us...").contains("Fuzzy Set Analysis Version 1.0 (ORG_V1.0)"));
        gui.settle();
    }

    @Test
    void manualOpensInThePdfViewer() throws Exception {
        // Manual.pdf must sit in the working directory the tests run from.
        assertTrue(new File("Manual.pdf").isFile());
        gui.menu("Manual");
        gui.settle();
        java.util.List<ProcessHandle> viewers = java.util.List.of();
        // Polls every 100 ms for up to ten seconds for any process whose command line names
        // Manual.pdf, then ends those viewers.
        for (int i = 0; i < 100 && viewers.isEmpty(); i++) {
            Thread.sleep(100);
            viewers = ProcessHandle.allProcesses()
                .filter(p -> p.info().commandLine().orElse("").contains("Manual.pdf")).toList();
        }
        assertTrue(!viewers.isEmpty(), "a viewer shows Manual.pdf");
        viewers.forEach(ProcessHandle::destroy);
        gui.settle();
    }

    /** Started in a child JVM by the Exit test: opens the window, then exits by the menu or by closing it. */
    public static void main(String[] args) throws Exception {
        Gui gui = new Gui();
        // The menu path presses Exit; the other path sends a window-closing event, as the title
        // bar button would.
        if (args[0].equals("menu")) gui.menu("Exit");
        else SwingUtilities.invokeLater(() -> gui.frame.dispatchEvent(
            new java.awt.event.WindowEvent(gui.frame, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        // If the program has not ended the JVM within 20 seconds, the child exits with 3 so the
        // test sees a failure.
        Thread.sleep(20000);
        System.exit(3);
    }

    @Test
    void exitEndsTheProgram() throws Exception {
        String java = ProcessHandle.current().info().command().orElse("java");
        for (String how : new String[] {"menu", "close"}) {
            // The child runs with this JVM's command and class path, and its output goes to this
            // test's output.
            Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "StartTest", how)
                .inheritIO().start();
            assertTrue(child.waitFor(60, TimeUnit.SECONDS));
            // Each way of exiting must end the child within a minute with exit code 0.
            assertEquals(0, child.exitValue(), how);
        }
    }
}
