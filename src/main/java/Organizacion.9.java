import ZaldeTra.ZaldeTra_2;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

public class Organizacion extends JFrame implements ActionListener, ChangeListener {
	// La clase Organizacion se dedica a administrar casi todos los controles que
	// existen en el programa.
	Object[][] data = new Object[0][];
	static String name_of_project = "Default Project";
	/**
	 * Variable names start at index 2, which is why data and name lookups add 2 to a variable
	 * index.
	 */
	String[] CD_column_names = {"Case", "Name"};
	int CD_table_column_count = 2;
	int CD_table_case_count = 0;
	JTabbedPane SA_tab_control;
	String[] SA_variable_names;
	JComboBox SA_consequence_selection;
	Boolean[] SA_single_causes_selection;
	MyTableModel8 SA_model_1;
	JButton SA_button_graph_selected_lines;
	JButton SA_button_copy_all_lines;
	JTextField SA_fuzzy_adjustment;
	JTextField SA_benchmark_proportion;
	JPanel SA_panel_8;
	JPanel SA_panel_8a;
	Vector SA_C_case_selected_name;
	float SA_C_FA;
	float SA_C_p;
	JTable SA_table_result;
	Vector SA_single_causes_selection_index;
	Object[][] SA_solution_data;
	int SA_solution_implicants_count;
	Object[][] SA_data;
	int SA_data_row_count;
	int SA_single_causes_selection_count;
	int GR_complex_causes_case_count;
	String[] GR_variable_names;
	JComboBox GR_consequence_selection;
	Boolean[][] GR_complex_causes_selection;
	MyTableModel4 GR_model;
	JPanel GR_panel_draw;
	Float[][] GR_points;
	int GR_selected_case_count;
	Vector GR_selected_case_name;
	Vector GR_selected_case_index;
	String LO_log_text;
	JTextArea LO_log_text_control;
	private void SA_action_calculate_final() {
		// Ejecución del algorithmo de Quine McCluskey
		if (SA_tab_control.getTabCount() >= 3)
			SA_tab_control.remove(2);
		ZaldeTra_2 algorithm = new ZaldeTra_2();
		// Per row: the selected causes first, then the outcome flag, then the case-selected flag.
		boolean[][] ZaldeTra_data = new boolean[SA_data_row_count][SA_single_causes_selection_count + 2];
		// los dos ultimos son para el consecuence y para que sea un dato valido
		for (int i = 0; i < SA_data_row_count; i++) {
			for (int j = 1; j <= SA_single_causes_selection_count; j++) {
				if (SA_data[i][j].toString().equals("1"))
					ZaldeTra_data[i][j - 1] = true;
				else
					ZaldeTra_data[i][j - 1] = false;
			}
			if(SA_data[i][SA_single_causes_selection_count+3]==Boolean.TRUE)
				ZaldeTra_data[i][SA_single_causes_selection_count] = true;
			else
				ZaldeTra_data[i][SA_single_causes_selection_count] = false;
			if(SA_data[i][0] == Boolean.TRUE)
				ZaldeTra_data[i][SA_single_causes_selection_count+1] = true;
			else
				ZaldeTra_data[i][SA_single_causes_selection_count+1] = false;
		}
		algorithm.InputInformation(ZaldeTra_data);
		Vector[] ZaldeTra_solution = algorithm.Solve();
		// Each solution contributes one column per implicant plus one for itself; this count sizes
		// both SA_solution_data and the result table.
		SA_solution_implicants_count = algorithm.getSolutionCount()+algorithm.getImplicantsCount();
		// Non-numeric text throws NumberFormatException here, before the result tab is built.
		SA_C_FA = new Float(SA_fuzzy_adjustment.getText()).floatValue();
		SA_C_p = new Float(SA_benchmark_proportion.getText()).floatValue();
		SA_C_case_selected_name = new Vector(1);
		for (int i = 0; i < CD_table_case_count; i++) {
			if (((Boolean) data[i][0]) == true) {
				SA_C_case_selected_name.addElement(data[i][1]);
			}
		}
		Vector[] SA_compact_data = new Vector[CD_table_case_count];
		int h;
		// numero de casos seleccionados
		int k = 0;
		for (int i = 0; i < CD_table_case_count; i++) {
			if (((Boolean) data[i][0]) == true) {
				SA_compact_data[k] = new Vector(1);
				// Per selected case the vector holds, for each solution, one membership per
				// implicant followed by the solution's max, and finally the outcome value. The
				// loop below fills SA_solution_data columns in the same order, so index i in the
				// measure loops names the same implicant or solution in both.
				for (int j = 0; j < algorithm.getSolutionCount(); j++) {
					float max = 0f;
					for (int l = 0; l < ZaldeTra_solution[j].size(); l++) {
						float min = 1f;
						for (h = 0; h < ZaldeTra_solution[j].get(l).toString().length(); h++) {
							// '0' means the cause must be absent, so its membership is 1 minus the
							// value; '1' uses the value itself; any other character is a free
							// position and leaves min unchanged. Data columns sit 2 past the
							// variable index because of Case and Name. Example: implicant "1-0"
							// with values 0.8, 0.5, 0.3 gives min(0.8, 0.7) = 0.7.
							switch (ZaldeTra_solution[j].get(l).toString().charAt(h)) {
								case '0':
									min = min(min, 1-(new Float(data[i][new Integer(SA_single_causes_selection_index.get(h).toString()).intValue()+2].toString())).floatValue());
									break;
								case '1': 
									min=min(min,new Float(data[i][new Integer(SA_single_causes_selection_index.get(h).toString()).intValue()+2].toString()));
							}
						}
						SA_compact_data[k].addElement(min);
						max = max(max, min);
					}
					SA_compact_data[k].addElement(max);
				}
				// metemos el ultimo elemento que es el consecuence
				SA_compact_data[k].addElement(new Float(data[i][SA_consequence_selection.getSelectedIndex()+2].toString()));
				k++;
			}
		}
		// Rows 0-4 hold name, kind (0 implicant, 1 whole solution), variable IDs, outcome name and
		// outcome index; rows 5-12 hold the measures. The result table shows row col+3 for its
		// columns 2 to 9.
		SA_solution_data = new Object[14][SA_solution_implicants_count];
		int o = 0;
		for (int j = 0; j < algorithm.getSolutionCount(); j++) {
			String solution_name = "";
			Vector[] solution_ID = new Vector[ZaldeTra_solution[j].size()];
			for (int l = 0; l < ZaldeTra_solution[j].size(); l++) {
				String implicant_name = "";
				Vector implicant_ID = new Vector(1);
				solution_ID[l] = new Vector(1);
				for (h = 0; h < ZaldeTra_solution[j].get(l).toString().length(); h++) {
					switch (ZaldeTra_solution[j].get(l).toString().charAt(h)) {
						// 1 es ON =x
						case '0': // si el caso es ausencia de la variable
							if (!implicant_name.isEmpty()) // auxiliar
								implicant_name += ".";
							implicant_name += "!"
									+ CD_column_names[(new Integer(SA_single_causes_selection_index.get(h)
											.toString())).intValue() + 2].toString();
							// A negated cause is stored as its index plus the number of variables,
							// so IDs below SA_variable_names.length are present causes and the
							// rest are absent ones.
							implicant_ID.addElement((new Integer(SA_single_causes_selection_index.get(h)
									.toString())).intValue()
									+ SA_variable_names.length);
							solution_ID[l] = implicant_ID;
							break;
						case '1': // si el caso es presencia de la variable
							// no nos sirve el comodin
							if (!implicant_name.isEmpty()) // auxiliar
								implicant_name += ".";
							implicant_name += CD_column_names[(new Integer(SA_single_causes_selection_index.get(h)
									.toString())).intValue() + 2].toString();
							implicant_ID.addElement(new Integer(SA_single_causes_selection_index.get(h).toString())
									.intValue());
							solution_ID[l] = implicant_ID;
							break;
					}
				}
				SA_solution_data[0][o] = implicant_name;
				SA_solution_data[1][o] = 0;
				SA_solution_data[2][o] = implicant_ID;
				SA_solution_data[3][o] = CD_column_names[SA_consequence_selection.getSelectedIndex() + 2];
				SA_solution_data[4][o] = SA_consequence_selection.getSelectedIndex();
				if (!solution_name.isEmpty())
					solution_name += "+";
				solution_name += implicant_name;
				o++;
			}
			SA_solution_data[0][o] = solution_name;
			SA_solution_data[1][o] = 1;
			SA_solution_data[2][o] = solution_ID;
			SA_solution_data[3][o] = CD_column_names[SA_consequence_selection.getSelectedIndex() + 2];
			SA_solution_data[4][o] = SA_consequence_selection.getSelectedIndex();
			o++;
		}
		//Calculo de la consistencia y la inclucion --Sin Fuzzy Adjustment
		for (int i = 0; i < SA_solution_implicants_count; i++) {
			float A = 0f;
			float B = 0f;
			float C = 0f;
			for (int j = 0; j < k; j++) {
				float b = (new Float(SA_compact_data[j].get(i).toString())).floatValue();
				float a = (new Float(SA_compact_data[j].get(SA_compact_data[j].size() - 1).toString())).floatValue();
				A += min(a, b);
				B += a;
				C += b;
			}
			// A is the overlap sum of min(outcome, cause), B the outcome sum and C the cause sum;
			// A/C is consistency and A/B coverage. Example: two cases with (cause, outcome) (0.6,
			// 0.8) and (0.4, 0.2) give A = 0.8, C = 1.0, B = 1.0, so both are 0.8. A zero sum
			// yields NaN or Infinity from float division, not an exception.
			SA_solution_data[5][i] = A / C;
			SA_solution_data[6][i] = A / B;
		}
		// Calculo de la consistencia y la inclucion --con Fuzzy Adjustment
		for (int i = 0; i < SA_solution_implicants_count; i++) {
			float A = 0f;
			float B = 0f;
			float C = 0f;
			for (int j = 0; j < k; j++) {
				float b = (new Float(SA_compact_data[j].get(i).toString())).floatValue();
				float a = (new Float(SA_compact_data[j].get(SA_compact_data[j]
						.size() - 1).toString())).floatValue();
				// The fuzzy adjustment lowers the outcome before comparing and clamps it at 0 so
				// it never goes negative.
				a = a - SA_C_FA;
				if (a < 0)
					a = 0;
				A += min(a, b);
				B += a;
				C += b;
			}
			SA_solution_data[7][i] = A / C;
			SA_solution_data[8][i] = A / B;
		}
		// Calculo de la consistencia (P en Excel)--sin Fuzzy Adjustment
		for (int i = 0; i < SA_solution_implicants_count; i++) {
			float A = 0f;
			for (int j = 0; j < k; j++) {
				float b = (new Float(SA_compact_data[j].get(i).toString())).floatValue();
				float a = (new Float(SA_compact_data[j].get(SA_compact_data[j].size() - 1).toString())).floatValue();
				// Counts cases whose outcome is at least their cause membership; the proportion
				// over k is tested against the benchmark below.
				if (a >= b) {
					A += 1;
				}
			}
			SA_solution_data[9][i] = A / k;
		}
		// Calculo de la significancia (Z en Excel) --sin Fuzzy Adjustment
		for (int i = 0; i < SA_solution_implicants_count; i++) {
			// One-sided proportion test with a 0.5/k continuity correction: z = (P - p - 0.5/k) /
			// sqrt(p(1-p)/k). Example: P = 0.9, p = 0.8, k = 10 gives (0.1 - 0.05) / 0.1265 ≈
			// 0.40. A benchmark of 0 or 1 divides by zero.
			float z = (float) (((new Float((new Float(SA_solution_data[9][i].toString())).floatValue()
					- SA_C_p)).floatValue() - (0.5 / (float) k)) / Math.sqrt(SA_C_p * (1 - SA_C_p) / k));
			SA_solution_data[10][i] = CalcZNormal(z);
		}
		// Calculo de la consistencia (P en Excel) --con Fuzzy Adjustment
		for (int i = 0; i < SA_solution_implicants_count; i++) {
			float A = 0f;
			for (int j = 0; j < k; j++) {
				float b = (new Float(SA_compact_data[j].get(i).toString())).floatValue();
				float a = (new Float(SA_compact_data[j].get(SA_compact_data[j].size() - 1).toString())).floatValue();
				a = a - SA_C_FA;
				if (a < 0)
					a = 0;
				if (a >= b) {
					A += 1;
				}
			}
			SA_solution_data[11][i] = A / k;
		}
		// Calculo de la significancia (Z en Excel) --con Fuzzy Adjustment
		for (int i = 0; i < SA_solution_implicants_count; i++) {
			float z = (float) (((new Float((new Float(SA_solution_data[11][i].toString())).floatValue()
					- SA_C_p)).floatValue() - (0.5 / (float) k)) / Math.sqrt(SA_C_p * (1 - SA_C_p) / k));
			SA_solution_data[12][i] = CalcZNormal(z);
		}
		// mostrara las columnas y filas adecuadas del resultado
		SA_panel_8 = new JPanel();
		SA_panel_8a = new JPanel();
		// Rows come from the solution and implicant counts, and every cell is returned as text.
		class MyTableModel3 extends DefaultTableModel {
			public int getColumnCount() {
				return 10;
			}
			public int getRowCount() {
				return algorithm.getSolutionCount() + algorithm.getImplicantsCount();
			}
			public String getColumnName(int col) {
				switch (col) {
					case 0:
						return "Consecuence";
					case 1:
						return "Cause";
					case 2:
						return "Consistency";
					case 3:
						return "Coverage";
					case 4:
						return "Consistency(F.A.)";
					case 5:
						return "Coverage(F.A.)";
					case 6:
						return "Percent";
					case 7:
						return "Significance";
					case 8:
						return "Percent(F.A.)";
					case 9:
						return "Significance(F.A.)";
					default:
						return "..";
				}
			}
			public Object getValueAt(int row, int col) {
				if(col==0)
					return SA_solution_data[3][row].toString();
				else if(col==1)
					return SA_solution_data[0][row].toString();
				else if (col == 7 || col == 9) {
					// Significance values above 0.5 are shown as the text ">0'5" instead of the
					// number.
					if((new Float(SA_solution_data[col + 3][row].toString())).floatValue()>0.5)
						return ">0'5";
					else
						return SA_solution_data[col + 3][row].toString();
				} else
					return SA_solution_data[col + 3][row].toString();
			}
			public Class getColumnClass(int c) {
				return getValueAt(0, c).getClass();
			}
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		};
		MyTableModel3 SA_model_result = new MyTableModel3();
		SA_table_result = new JTable(SA_model_result);
		SA_button_graph_selected_lines = new JButton("Graph Selected Lines");
		SA_button_copy_all_lines = new JButton("Copy All Lines");
		SA_panel_8.setLayout(new BorderLayout());
		SA_panel_8a.add(SA_button_graph_selected_lines);
		SA_panel_8a.add(SA_button_copy_all_lines);
		//Panel donde aparecen los botones
		SA_panel_8.add(SA_panel_8a, BorderLayout.NORTH);
		//Panel donde aparecen los resultados
		SA_panel_8.add(new JScrollPane(SA_table_result), BorderLayout.CENTER);
		SA_panel_8.setBorder(BorderFactory.createTitledBorder("Results"));
		SA_tab_control.add(new JScrollPane(SA_panel_8), "Results");
		SA_tab_control.setSelectedIndex(2);
		SA_button_graph_selected_lines.addActionListener(this);
		SA_button_copy_all_lines.addActionListener(this);
	}
	private void SA_action_select_all() {
		// Assumes SA_single_causes_selection has at least one entry per variable name.
		for (int i = 0; i < SA_variable_names.length; i++)
			SA_single_causes_selection[i] = true;
		SA_model_1.fireTableDataChanged();
	}
	
	private void SA_action_unselect_all() {
		for (int i = 0; i < SA_variable_names.length; i++)
			SA_single_causes_selection[i] = false;
		SA_model_1.fireTableDataChanged();
	}
	
	private void GR_action_new_cause() {
		// auxiliar
		boolean[][] tmp = new boolean[GR_complex_causes_case_count][GR_variable_names.length];
		for (int i = 0; i < GR_complex_causes_case_count; i++)
			for (int j = 0; j < GR_variable_names.length; j++) {
				tmp[i][j] = GR_complex_causes_selection[i][j];
			}
		// nuevo arreglo con un elemento adicional
		GR_complex_causes_selection = new Boolean[GR_complex_causes_case_count + 1][GR_variable_names.length];

		for (int i = 0; i < GR_complex_causes_case_count; i++)
			for (int j = 0; j < GR_variable_names.length; j++) {
				GR_complex_causes_selection[i][j] = tmp[i][j];
			}
		for (int i = 0; i < GR_variable_names.length; i++) {
			// The new complex cause starts with no variable selected.
			GR_complex_causes_selection[GR_complex_causes_case_count][i] = false;
		}
		GR_complex_causes_case_count++;
		GR_model.fireTableStructureChanged();
	}
	
	private void GR_action_delete_cause() {
		// Removes the last complex cause; does nothing when none remain.
		if (GR_complex_causes_case_count <= 0)
			return;
		// auxiliar
		boolean[][] tmp = new boolean[GR_complex_causes_case_count - 1][GR_variable_names.length];
		for (int i = 0; i < GR_complex_causes_case_count - 1; i++)
			for (int j = 0; j < GR_variable_names.length; j++) {
				tmp[i][j] = GR_complex_causes_selection[i][j];
			}
		// nuevo arreglo con un elemento menos
		GR_complex_causes_selection = new Boolean[GR_complex_causes_case_count - 1][GR_variable_names.length];

		for (int i = 0; i < GR_complex_causes_case_count - 1; i++)
			for (int j = 0; j < GR_variable_names.length; j++) {
				GR_complex_causes_selection[i][j] = tmp[i][j];
			}
		GR_complex_causes_case_count--;
		GR_model.fireTableStructureChanged();
	}
	
	private void LO_action_save_log_as() {
		JFileChooser file_chooser = new JFileChooser("abc");
		file_chooser.setSelectedFile(new File(name_of_project + "_log.txt"));
		int result = file_chooser.showSaveDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) { // Validacion
			try {
				FileWriter file_writer = new FileWriter(file_chooser.getSelectedFile().getAbsolutePath());
				BufferedWriter buffer = new BufferedWriter(file_writer);
				PrintWriter output_stream = new PrintWriter(buffer);
				LO_log_text = LO_log_text_control.getText();
				output_stream.println(LO_log_text);
				output_stream.close();
			} catch (Exception ex) { // Error si no se salva el archivo
				JOptionPane.showMessageDialog(this, "Can't create the file", "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	private void LO_action_clear_log() {
		LO_log_text = "";
		LO_log_text_control.setText(LO_log_text);
	}
	
	private void GR_action_plot() {
		// obtenemos informacion necesaria
		GR_selected_case_count = 0;
		GR_selected_case_name = new Vector(1);
		GR_selected_case_index = new Vector(1);
		for (int i = 0; i < CD_table_case_count; i++) {
			if (((Boolean) data[i][0]) == true) {
				GR_selected_case_count++;
				GR_selected_case_name.addElement(data[i][1]);
				GR_selected_case_index.addElement(new Integer(i));
			}
		}
		// calculem points
		GR_points = new Float[2][GR_selected_case_count];
		for (int i = 0; i < GR_selected_case_count; i++) {
			int ii = Integer.parseInt(GR_selected_case_index.get(i).toString());
			// The consequence list holds the variables followed by their negations; an index at or
			// past the variable count n = CD_table_column_count - 2 maps to data column index + 2
			// - n, read as 1 minus its value. Example: with 3 variables, index 4 reads column 3,
			// the second variable, negated.
			if (GR_consequence_selection.getSelectedIndex() < CD_table_column_count - 2) { 
				GR_points[1][i] = (Float)data[ii][GR_consequence_selection.getSelectedIndex()+2];
			} else {
				GR_points[1][i] = 1 - (Float)data[ii][
							  GR_consequence_selection.getSelectedIndex()+4-CD_table_column_count]; 
			}
			Float[] minimum_values = new Float[GR_complex_causes_case_count];
			for (int j = 0; j < GR_complex_causes_case_count; j++) {
				// 2 is a sentinel above any membership; a complex cause with no variable ticked
				// keeps it and is skipped when taking the max, and if every cause is skipped the
				// point's x stays -1.
				float minimum_value = 2f;
				for (int k = 0; k < GR_variable_names.length; k++) {
					if (GR_complex_causes_selection[j][k] == Boolean.TRUE) {
						// Same mapping as the consequence: positions past the variable count are
						// negations.
						if (k < CD_table_column_count - 2) {
							if (minimum_value > (Float)data[ii][2+k])
								minimum_value = (Float)data[ii][2+k];
						} else {
							if (minimum_value > 1-(Float) data[ii][4+k-CD_table_column_count]) 
								minimum_value = 1-(Float) data[ii][4+k-CD_table_column_count]; 
						}
					}
				}
				minimum_values[j] = minimum_value;
			}
			float maximum_value = -1f;
			for (int j = 0; j < GR_complex_causes_case_count; j++)
				if (maximum_value < minimum_values[j] && minimum_values[j] != 2f)
					maximum_value = minimum_values[j];
			GR_points[0][i] = maximum_value;
		}
		GR_panel_draw.repaint();
	}

	private void GR_action_export_graph() { 
		JFileChooser file_chooser = new JFileChooser("abc");
		file_chooser.setSelectedFile(new File(name_of_project + "_graph.jpg")); // esta linea solo permite 1 formato especifico
		int result = file_chooser.showSaveDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) { // si se pulso guardar
			// Recomputes the points so the image reflects the current selection; the image takes
			// the panel's current size.
			GR_action_plot();
			BufferedImage image = new BufferedImage(GR_panel_draw.getWidth(), GR_panel_draw.getHeight(),
					BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			GR_panel_draw.paint(g);
			try {
				ImageIO.write(image, "jpg", new File(file_chooser.getSelectedFile().getAbsolutePath()));
			} catch (IOException e) {
				JOptionPane.showMessageDialog(this, "Can't create the file", "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
