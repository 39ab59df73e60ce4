import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * Test helper: starts the program as main does and drives its window as a user would. Every
 * action runs on the event thread; the dialogs it opens are found on screen and answered.
 */
class Gui {
    static final List<Throwable> uncaught = new ArrayList<>();
    final Organizacion frame;

    Gui() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        uncaught.clear();
        Organizacion.name_of_project = "Default Project";
        SwingUtilities.invokeAndWait(() -> Organizacion.main(new String[0]));
        Organizacion found = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof Organizacion && f.isDisplayable()) found = (Organizacion) f;
        frame = found;
    }

    void close() throws Exception {
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    <T> T get(Callable<T> c) throws Exception {
        FutureTask<T> task = new FutureTask<>(c);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    void run(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Presses the one showing button with this text; a dialog it opens is answered afterwards. */
    void click(String text) throws Exception {
        List<AbstractButton> found = get(() -> find(frame, AbstractButton.class, b -> b.isShowing() && text.equals(b.getText())));
        assertEquals(1, found.size(), "buttons named " + text);
        click(found.get(0));
    }

    void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    void menu(String text) throws Exception {
        List<JMenuItem> found = get(() -> {
            List<JMenuItem> items = new ArrayList<>();
            for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++)
                items.addAll(find(frame.getJMenuBar().getMenu(i).getPopupMenu(), JMenuItem.class, m -> text.equals(m.getText())));
            return items;
        });
        assertEquals(1, found.size(), "menu items named " + text);
        SwingUtilities.invokeLater(found.get(0)::doClick);
    }

    void tab(String title) throws Exception {
        JTabbedPane pane = get(() -> find(frame, JTabbedPane.class, p -> p.isShowing() && p.indexOfTab(title) >= 0).get(0));
        SwingUtilities.invokeLater(() -> pane.setSelectedIndex(pane.indexOfTab(title)));
    }

    /** Waits for the showing dialog with this title. */
    JDialog dialog(String title) throws Exception {
        for (int i = 0; i < 200; i++) {
            JDialog d = get(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) return (JDialog) w;
                return null;
            });
            if (d != null) return d;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog " + title);
    }

    /** The text of a message dialog, pressing its OK. */
    String message(String title) throws Exception {
        JDialog d = dialog(title);
        Object shown = get(() -> find(d, JOptionPane.class, c -> true).get(0).getMessage());
        String text = shown instanceof Object[] ? java.util.Arrays.toString((Object[]) shown) : String.valueOf(shown);
        ok(d);
        return text;
    }

    /** Fills the text fields of an input dialog in their order and presses OK. */
    void answer(String title, String... texts) throws Exception {
        JDialog d = dialog(title);
        run(() -> {
            List<JTextField> fields = find(d, JTextField.class, c -> true);
            for (int i = 0; i < texts.length; i++) fields.get(i).setText(texts[i]);
        });
        ok(d);
    }

    void ok(JDialog d) throws Exception {
        press(d, "OK");
    }

    void press(JDialog d, String button) throws Exception {
        run(() -> find(d, AbstractButton.class, b -> button.equals(b.getText())).get(0).doClick());
        for (int i = 0; i < 100 && d.isShowing(); i++) Thread.sleep(20);
    }

    /** Approves this file in the file chooser that is showing, and gives the name it proposed. */
    String file(File f) throws Exception {
        JFileChooser chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            chooser = get(() -> {
                for (Window w : Window.getWindows())
                    if (w.isShowing() && !find(w, JFileChooser.class, c -> true).isEmpty())
                        return find(w, JFileChooser.class, c -> true).get(0);
                return null;
            });
            if (chooser == null) Thread.sleep(50);
        }
        JFileChooser shown = chooser;
        return get(() -> {
            String proposed = shown.getSelectedFile() == null ? null : shown.getSelectedFile().getName();
            shown.setSelectedFile(f);
            shown.approveSelection();
            return proposed;
        });
    }

    List<JComboBox> combos(Container in) throws Exception {
        return get(() -> find(in, JComboBox.class, x -> true));
    }

    /** Waits until the event thread is idle and checks that no dialog was left open and nothing was thrown. */
    void settle() throws Exception {
        run(() -> { });
        run(() -> { });
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing()) fail("dialog left open: " + ((JDialog) w).getTitle());
        assertTrue(uncaught.isEmpty(), () -> "uncaught: " + uncaught);
    }

    static <T extends Component> List<T> find(Container root, Class<T> type, java.util.function.Predicate<T> test) {
        List<T> list = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) list.add(type.cast(c));
            if (c instanceof Container) list.addAll(find((Container) c, type, test));
        }
        return list;
    }

    /** New variables, then cases with their raw values ({name, value, ...}), every case ticked and copied. */
    void project(String[] variables, Object[][] cases) throws Exception {
        for (String v : variables) {
            click("New Variable");
            answer("Input", v);
        }
        for (int i = 0; i < cases.length; i++) {
            click("New Case");
            answer("Input", cases[i][0].toString());
            settle();
            for (int j = 1; j < cases[i].length; j++) {
                int r = i, c = j;
                run(() -> frame.DA_table_model.setValueAt(cases[r][c].toString(), r, c));
            }
            int r = i;
            run(() -> frame.CD_table_model.setValueAt(true, r, 0));
        }
        click("Copy All");
        settle();
    }

    /** A row of a table as its model shows it, row -1 giving the column names. */
    String row(TableModel model, int r) throws Exception {
        return get(() -> {
            StringBuilder s = new StringBuilder();
            for (int c = 0; c < model.getColumnCount(); c++)
                s.append(c == 0 ? "" : " | ").append(r < 0 ? model.getColumnName(c) : model.getValueAt(r, c));
            return s.toString();
        });
    }
}
