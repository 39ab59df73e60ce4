/*
 * Checks the Graph tab: before each test a project with cause A, consequence Y and three cases is
 * built and one cause row is ticked. The tests then examine the plot's tooltip, the JPEG export
 * and the text export. pixel maps data coordinates to panel pixels with the layout the plot is
 * expected to use, so both the mouse event and the image sampling land on a case's point.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.JPanel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 22 and 23: the Graph tab, its plot and its exports. */
class GraphTest extends WindowTest {
    @BeforeEach
    void start() throws Exception {
        gui.project(new String[] {"A", "Y"}, new Object[][] {{"c1", 0.2, 0.9}, {"c2", 0.8, 0.3}, {"c3", 0.5, 0.6}});
        gui.tab("Graph");
        gui.settle();
        // Two cause rows are added and one is deleted, leaving a single row whose first column is
        // ticked before any test plots.
        gui.run(() -> gui.frame.GR_consequence_selection.setSelectedItem("Y"));
        gui.click("New Cause");
        gui.click("New Cause");
        gui.click("Delete Cause");
        gui.settle();
        assertEquals(1, gui.frame.GR_model.getRowCount());
        gui.run(() -> gui.frame.GR_model.setValueAt(true, 0, 0));
    }

    /** The pixel of data point (x, y) on a plot of this size. */
    static int[] pixel(int w, int h, double x, double y) {
        // The plot is a square of side 0.6 × height, with its origin 0.2 × width from the left and
        // 0.2 × height from the bottom, and y grows upward. For a 500 by 400 panel, (0.2, 0.9)
        // gives side 240 and pixel (148, 104).
        int side = (int) (0.6 * h);
        return new int[] {(int) (x * side) + (int) (0.2 * w), h - (int) (0.2 * h) - (int) (y * side)};
    }

    @Test
    void plotShowsTheCasesAndTheirNames() throws Exception {
        gui.click("Plot");
        gui.settle();
        JPanel plot = (JPanel) gui.frame.GR_panel_draw;
        int[] p = pixel(plot.getWidth(), plot.getHeight(), 0.2, 0.9);
        gui.run(() -> plot.dispatchEvent(new MouseEvent(plot, MouseEvent.MOUSE_MOVED, 0, 0, p[0], p[1], 0, false)));
        // tool_tip_text is read by reflection, so it has to be a public field of the panel's
        // class.
        assertEquals("c1 { 0.2 , 0.9 }", plot.getClass().getField("tool_tip_text").get(plot));
    }

    @Test
    void exportGraphColoursThePointsAroundTheLine() throws Exception {
        File file = new File(dir, "g.jpg");
        gui.click("Export Graph");
        assertEquals("Default Project_graph.jpg", gui.file(file));
        gui.settle();
        BufferedImage image = ImageIO.read(file);
        assertEquals(gui.frame.GR_panel_draw.getWidth(), image.getWidth());
        // c1 lies above the diagonal y = x and c2 below it, while c3 is 0.1 above it, the fuzzy
        // adjustment that the data export reports.
        String[] expected = {"green", "blue", "red"};
        double[][] points = {{0.2, 0.9}, {0.8, 0.3}, {0.5, 0.6}};
        for (int i = 0; i < 3; i++) {
            int[] p = pixel(image.getWidth(), image.getHeight(), points[i][0], points[i][1]);
            int rgb = image.getRGB(p[0], p[1]);
            // JPEG compression shifts exact colours, so each point is named by its strictly
            // largest channel, or grey when no channel leads.
            int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
            String colour = g > r && g > b ? "green" : b > r && b > g ? "blue" : r > g && r > b ? "red" : "grey";
            assertEquals(expected[i], colour, "case c" + (i + 1));
        }
    }

    @Test
    void exportDataWritesThePoints() throws Exception {
        File file = new File(dir, "g.txt");
        gui.click("Plot");
        // Export Data follows a Plot. The file lists the project, both variables and the fuzzy
        // adjustment, then one case;cause;consequence line per point.
        gui.click("Export Data");
        assertEquals("Default Project_graph.txt", gui.file(file));
        gui.settle();
        assertEquals(List.of("Project name: Default Project", "Consequence variable: Y", "Cause variable: A", "Fuzzy adjustment: 0.1",
            "Points of graph[ case name; cause; consequence; ]", "c1;0.2;0.9", "c2;0.8;0.3", "c3;0.5;0.6"), Files.readAllLines(file.toPath()));
    }
}
