/*
 * Runs a fuzzy-set case analysis tool inside one Swing frame. Raw case values typed on the Data
 * tab (data_o) are turned into 0..1 memberships (data) through a piecewise-linear curve of
 * user-placed points. From the cases whose selection flag is set, it computes necessity measures,
 * a truth table with sufficiency measures, an external solver's solutions and a cause/consequence
 * scatter plot. Every page reads the same arrays, CD_column_names and the two counts; each edit
 * action resizes these together and then calls fireTableStructureChanged, and stateChanged
 * rebuilds an analysis page by tab index when the variable names no longer match it. Result tabs
 * and their buttons are recreated on each run, so actionPerformed routes shared labels by source
 * and the rest by label text. Projects and curve points are saved as ';'-separated text, and the
 * log, the graph and the tables can be exported to text, JPEG or an Excel workbook.
 */
import ZaldeTra.ZaldeTra_2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.MouseInputListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Main window. Every button built by the page constructors reports to this frame as its
 * ActionListener, so one handler serves all of them.
 * Frame that runs the necessary-condition and truth-table analyses and routes its button events
 * through this instance.
 */
public class Organizacion extends JFrame implements ActionListener, ChangeListener
{
	// La clase Organizacion se dedica a administrar casi todos los controles que
	// existen en el programa.
//Variables:
Double[] z_value_table = {
     0.5000000000000000 ,     0.4960106436853700 ,     0.4920216862831000 ,
     0.4880335265858900 ,     0.4840465631471700 ,     0.4800611941616300 ,
     0.4760778173458900 ,     0.4720968298194800 ,     0.4681186279860100 ,
     0.4641436074148300 ,     0.4601721627229700 ,     0.4562046874576800 ,
     0.4522415739794200 ,     0.4482832133454400 ,     0.4443299951940900 ,
     0.4403823076297600 ,     0.4364405371085700 ,     0.4325050683249600 ,
     0.4285762840991000 ,     0.4246545652652100 ,     0.4207402905609000 ,
     0.4168338365175600 ,     0.4129355773517900 ,     0.4090458848579900 ,
     0.4051651283022000 ,     0.4012936743170800 ,     0.3974318867982400 ,
     0.3935801268019600 ,     0.3897387524442000 ,     0.3859081188011200 ,
     0.3820885778110500 ,     0.3782804781779800 ,     0.3744841652766800 ,
     0.3706999810593500 ,     0.3669282639639700 ,     0.3631693488243800 ,
     0.3594235667820100 ,     0.3556912451994500 ,     0.3519727075758400 ,
     0.3482682734640200 ,     0.3445782583896800 ,     0.3409029737723200 ,
     0.3372427268482500 ,     0.3335978205954600 ,     0.3299685536605900 ,
     0.3263552202879200 ,     0.3227581102503500 ,     0.3191775087825600 ,
     0.3156136965162200 ,     0.3120669494173900 ,     0.3085375387259900 ,
     0.3050257308975200 ,     0.3015317875469700 ,     0.2980559653948800 ,
     0.2945985162157000 ,     0.2911596867883500 ,     0.2877397188490300 ,
     0.2843388490463200 ,     0.2809573088985600 ,     0.2775953247534700 ,
     0.2742531177500700 ,     0.2709309037830100 ,     0.2676288934689800 ,
     0.2643472921156800 ,     0.2610862996928600 ,     0.2578461108058700 ,
     0.2546269146713400 ,     0.2514288950953100 ,     0.2482522304535700 ,
     0.2450970936743100 ,     0.2419636522230700 ,     0.2388520680899900 ,
     0.2357624977792500 ,     0.2326950923009000 ,     0.2296499971647900 ,
     0.2266273523768700 ,     0.2236272924376000 ,     0.2206499463426500 ,
     0.2176954375857300 ,     0.2147638841636400 ,     0.2118553985834000 ,
     0.2089700878716000 ,     0.2061080535858100 ,     0.2032693918280700 ,
     0.2004541932604500 ,     0.1976625431226900 ,     0.1948945212518100 ,
     0.1921502021037000 ,     0.1894296547767100 ,     0.1867329430371700 ,
     0.1840601253467600 ,     0.1814112548918000 ,     0.1787863796143700 ,
     0.1761855422452600 ,     0.1736087803386200 ,     0.1710561263084800 ,
     0.1685276074668400 ,     0.1660232460635300 ,     0.1635430593276900 ,
     0.1610870595108300 ,     0.1586552539314600 ,     0.1562476450212500 ,
     0.1538642303727400 ,     0.1515050027883400 ,     0.1491699503309800 ,
     0.1468590563759000 ,     0.1445722996639100 ,     0.1423096543559400 ,
     0.1400710900887700 ,     0.1378565720320400 ,     0.1356660609463800 ,
     0.1334995132427500 ,     0.1313568810427300 ,     0.1292381122400200 ,
     0.1271431505628000 ,     0.1250719356371500 ,     0.1230244030513400 ,
     0.1210004844210200 ,     0.1190001074552000 ,     0.1170231960231100 ,
     0.1150696702217100 ,     0.1131394464439800 ,     0.1112324374478400 ,
     0.1093485524256900 ,     0.1074876970745900 ,     0.1056497736668600 ,
     0.1038346811213000 ,     0.1020423150748200 ,     0.1002725679544400 ,
     0.0985253290497500 ,     0.0968004845856100 ,     0.0950979177952400 ,
     0.0934175089934700 ,     0.0917591356502800 ,     0.0901226724644500 ,
     0.0885079914374000 ,     0.0869149619470800 ,     0.0853434508219700 ,
     0.0837933224150100 ,     0.0822644386776700 ,     0.0807566592337700 ,
     0.0792698414533900 ,     0.0778038405265500 ,     0.0763585095367400 ,
     0.0749336995343300 ,     0.0735292596096500 ,     0.0721450369658900 ,
     0.0707808769916900 ,     0.0694366233333300 ,     0.0681121179667300 ,
     0.0668072012688600 ,     0.0655217120889200 ,     0.0642554878189400 ,
     0.0630083644639800 ,     0.0617801767118100 ,     0.0605707580020600 ,
     0.0593799405947900 ,     0.0582075556385500 ,     0.0570534332377500 ,
     0.0559174025194700 ,     0.0547992916995600 ,     0.0536989281481200 ,
     0.0526161384542500 ,     0.0515507484900900 ,     0.0505025834741000 ,
     0.0494714680336500 ,     0.0484572262667200 ,     0.0474596818029500 ,
     0.0464786578637200 ,     0.0455139773215500 ,     0.0445654627585400 ,
     0.0436329365240300 ,     0.0427162207913300 ,     0.0418151376135900 ,
     0.0409295089788100 ,     0.0400591568638200 ,     0.0392039032874800 ,
     0.0383635703628700 ,     0.0375379803485200 ,     0.0367269556987300 ,
     0.0359303191129300 ,     0.0351478935840400 ,     0.0343795024458900 ,
     0.0336249694196300 ,     0.0328841186591600 ,     0.0321567747956100 ,
     0.0314427629807500 ,     0.0307419089294700 ,     0.0300540389612000 ,
     0.0293789800404100 ,     0.0287166598160000 ,     0.0280666066597700 ,
     0.0274289497038400 ,     0.0268034188770500 ,     0.0261898449404500 ,
     0.0255880595216400 ,     0.0249978951482200 ,     0.0244191852802200 ,
     0.0238517643415100 ,     0.0232954677502100 ,     0.0227501319481800 ,
     0.0222155944294300 ,     0.0216916937676500 ,     0.0211782696426700 ,
     0.0206751628660700 ,     0.0201822154057000 ,     0.0196992704093800 ,
     0.0192261722275200 ,     0.0187627664349400 ,     0.0183088998516600 ,
     0.0178644205628200 ,     0.0174291779376600 ,     0.0170030226476300 ,
     0.0165858066836100 ,     0.0161773833721700 ,     0.0157776073910900 ,
     0.0153863347839300 ,     0.0150034229737300 ,     0.0146287307759900 ,
     0.0142621184106700 ,     0.0139034475135000 ,     0.0135525811464200 ,
     0.0132093838072600 ,     0.0128737214386000 ,     0.0125454614359500 ,
     0.0122244726550400 ,     0.0119106254185500 ,     0.0116037915219000 ,
     0.0113038442385500 ,     0.0110106583244100 ,     0.0107241100216800 ,
     0.0104440770619500 ,     0.0101704386687200 ,     0.0099030755591600 ,
     0.0096418699453600 ,     0.0093867055348400 ,     0.0091374675305700 ,
     0.0088940426303400 ,     0.0086563190255200 ,     0.0084241863993500 ,
     0.0081975359246000 ,     0.0079762602607300 ,     0.0077602535505500 ,
     0.0075494114163100 ,     0.0073436309553500 ,     0.0071428107352700 ,
     0.0069468507886200 ,     0.0067556526071400 ,     0.0065691191355500 ,
     0.0063871547649400 ,     0.0062096653257800 ,     0.0060365580804100 ,
     0.0058677417153300 ,     0.0057031263329500 ,     0.0055426234430800 ,
     0.0053861459540700 ,     0.0052336081635600 ,     0.0050849257489900 ,
     0.0049400157577700 ,     0.0047987965971300 ,     0.0046611880237200 ,
     0.0045271111329700 ,     0.0043964883481200 ,     0.0042692434090900 ,
     0.0041453013610400 ,     0.0040245885427600 ,     0.0039070325748500 ,
     0.0037925623476900 ,     0.0036811080091700 ,     0.0035726009524000 ,
     0.0034669738030400 ,     0.0033641604066700 ,     0.0032640958158900 ,
     0.0031667162773600 ,     0.0030719592186500 ,     0.0029797632350500 ,
     0.0028900680762300 ,     0.0028028146327700 ,     0.0027179449227000 ,
     0.0026354020779100 ,     0.0025551303304300 ,     0.0024770749987900 ,
     0.0024011824741900 ,     0.0023274002067300 ,     0.0022556766915400 ,
     0.0021859614549100 ,     0.0021182050404000 ,     0.0020523589949400 ,
     0.0019883758548900 ,     0.0019262091321900 ,     0.0018658133003800 ,
     0.0018071437808100 ,     0.0017501569286800 ,     0.0016948100192800 ,
     0.0016410612341600 ,     0.0015888696473600 ,     0.0015381952117400 ,
     0.0014889987452400 ,     0.0014412419173400 ,     0.0013948872354900 ,
     0.0013498980316300 ,     0.0013062384487700 ,     0.0012638734276700 ,
     0.0012227686935900 ,     0.0011828907431000 ,     0.0011442068310200 ,
     0.0011066849574100 ,     0.0010702938546800 ,     0.0010350029748000 ,
     0.0010007824766100 ,     0.0009676032132200 ,     0.0009354367195100 ,
     0.0009042551998200 ,     0.0008740315156300 ,     0.0008447391734600 ,
     0.0008163523128300 ,     0.0007888456943800 ,     0.0007621946880700 ,
     0.0007363752615500 ,     0.0007113639686500 ,     0.0006871379379200 ,
     0.0006636748614400 ,     0.0006409529836600 ,     0.0006189510903900 ,
     0.0005976484979300 ,     0.0005770250423900 ,     0.0005570610690200 ,
     0.0005377374218300 ,     0.0005190354332100 ,     0.0005009369137900 ,
     0.0004834241423800 ,     0.0004664798561100 ,     0.0004500872405900 ,
     0.0004342299203800 ,     0.0004188919494500 ,     0.0004040578018600 ,
     0.0003897123625800 ,     0.0003758409184000 ,     0.0003624291490300 ,
     0.0003494631183400 ,     0.0003369292656800 ,     0.0003248143974200 ,
     0.0003131056785800 ,     0.0003017906246100 ,     0.0002908570932900 ,
     0.0002802932768200 ,     0.0002700876939600 ,     0.0002602291824300 ,
     0.0002507068912800 ,     0.0002415102735700 ,     0.0002326290790300		};
/**
 * Empty arrays rather than null, so code reading the length before any load sees zero rows.
 * Case rows: column 0 is a Boolean selection flag, column 1 the case name, columns 2 and on Float
 * memberships.
 */
Object[][] data = new Object[0][0];
/**
 * Raw values as typed on the Data tab. Column 0 holds the case name and columns 1 onward hold
 * Floats, so a row is always one column shorter than the matching data row, and data_o[i][j] lines
 * up with data[i][j+1].
 */
Object[][] data_o = new Object[0][0];
/**
 * Becomes true once the project has a file path, after Save As or a successful open. Save then
 * writes straight to name_of_file without showing a chooser.
 */
boolean first_save = false;
/**
 * Written with a trailing ';' as the first line of both project files and point files. Both
 * readers compare the first line against it and reject any file that does not match.
 */
final String PROGRAM_FILE_HEADER = "ORG_V1.0";
/**
 * Initial texts for the fuzzy adjustment and benchmark proportion fields. They are parsed with new
 * Float only when a calculation runs, and RestoreAll puts them back.
 */
final String FUZZY_ADJUSTMENT_INICIAL_VALUE = "0.1";
final String BENCHMARK_PROPORTION_INICIAL_VALUE = "0.8";
/**
 * Appended to the project name to form the default project file name. The graph data export uses
 * it too.
 */
final String PROGRAM_FILE_EXTENSION = ".txt";
/**
 * Static so that main can build the window title before the frame exists. The rename dialog and
 * open_proces overwrite it.
 */
static String name_of_project = "Default Project";
static String NAME_OF_PROGRAM = "Fuzzy Set Analysis";
/**
 * Computed once when the frame is created; later changes to name_of_project do not update it.
 * RestoreAll rebuilds it after a rename.
 */
String name_of_file = name_of_project + PROGRAM_FILE_EXTENSION;

//Variables: Control 
JTabbedPane GL_tab_control;

//Variables: Data analysis
MyTableModel10 DA_table_model;
JTable DA_table_control;
/**
 * Both vectors always have the same length, and index i of each forms one point. After
 * Update_and_Order they are sorted by X, which the conversion and the drawing rely on.
 */
Vector DA_line_position[] = {new Vector(0),new Vector(0)}; //0:x ; 1:y 
/**
 * Combo entry i stands for variable i, that is data_o column i+1 and data column i+2. An empty
 * combo gives index -1.
 */
JComboBox DA_variable_selection;
MyTableModel88 DA_points_table_model;
JTable DA_points_table_control;
DA_panel_draw_class DA_panel_right_2_2_graph;

//Variables: Case description
/**
 * This array must keep CD_table_column_count entries; the first two are fixed headers.
 * Variable names start at index 2, which is why data and name lookups add 2 to a variable
 * index.
 */
String[] CD_column_names = {"Case","Name"};
MyTableModel CD_table_model;
JTable CD_table_control;
/**
 * Kept equal to CD_column_names.length. Every resize of data, data_o and the names array changes
 * it in the same step.
 */
int CD_table_column_count = 2;
/**
 * Kept equal to the number of rows in data and data_o.
 */
int CD_table_case_count = 0;

//Variables: Necessary analysis
JTabbedPane NA_tab_control;
JButton NA_button_calculate;
JButton NA_button_select_all;
JButton NA_button_unselect_all;

int NA_complex_causes_case_count;
/**
 * Holds 2n entries for n variables: the n names first, then the same names prefixed with "!". An
 * index k below n reads data column k+2, and an index k of n or more reads column
 * k+4-CD_table_column_count as 1 minus that membership.
 */
String[] NA_variable_names;
//Input:
JComboBox NA_consequence_selection; //1:Combo
/**
 * One flag per NA_variable_names entry. The table model reads the array live, so replacing it only
 * needs a structure-change event.
 */
Boolean[] NA_single_causes_selection; //2:Single
Boolean[][] NA_complex_causes_selection; //3:Multiple
JTable NA_table_single_causes;
JTable NA_table_complex_causes;
MyTableModel1 NA_model_1;
MyTableModel2 NA_model_2;
JButton NA_button_new_cause;
JButton NA_button_delete_cause;
JButton NA_button_copy_selected_lines;
JButton NA_button_graph_selected_lines;
JButton NA_button_copy_all_lines;
JTextField NA_fuzzy_adjustment;
JTextField NA_benchmark_proportion;
String[] NA_method_select_names = {"Method 1"};
JComboBox NA_method_select;
JPanel NA_panel_6;
JPanel NA_panel_6a;

//Output
//Internal variables:
//descriptions of cause
String[] NA_C_list_of_items_names;
/**
 * First holds the combo index of the consequence. NA_action_calculate then overwrites it with the
 * consequence's position in NA_C_list_of_items.
 */
int NA_C_index_of_consequence_item;
//row = cause; 0-consist, 1-coveg, 2-Consist(FA),
// 3-Coverage (F.A.), 4-percent, 5-significance
// 6-percent., 7-signif (FA)
Vector[] NA_C_list_of_items_parameters; 
// names of selected cases
Vector NA_C_case_selected_name;
float NA_C_FA; // Fuzzy Adjustment
float NA_C_p; // Benchmark Proportion
/**
 * Number of filled slots in NA_C_list_of_items and NA_C_list_of_items_names. It is also the row
 * count of the results table.
 */
int NA_C_list_of_items_count;
/**
 * Each vector holds Integer indexes into NA_variable_names. One element means a single cause;
 * several elements mean a conjunction evaluated as the minimum.
 */
Vector[] NA_C_list_of_items;
JTable NA_table_result;

//Solve contradictions
JTabbedPane SA_tab_control;

JButton SA_button_calculate;
JButton SA_button_select_all;
JButton SA_button_unselect_all;

String[] SA_variable_names;
JComboBox SA_consequence_selection; //2:Single
Boolean[] SA_single_causes_selection;
/**
 * Number of causes ticked when the truth table was built (n below). Column and row counts of the
 * truth table are derived from it.
 */
int SA_single_causes_selection_count;
JTable SA_table_single_causes;
MyTableModel8 SA_model_1;
JButton SA_button_filter_1;
JButton SA_button_filter_2;
JButton SA_button_graph_selected_lines;
JButton SA_button_copy_all_lines;
JTextField SA_fuzzy_adjustment;
JTextField SA_benchmark_proportion;
JPanel SA_panel_8;
JPanel SA_panel_8a;

//Output
Vector SA_C_case_selected_name;
float SA_C_FA;
float SA_C_p;
JTable SA_table_result;

Vector SA_single_causes_selection_index; //Are the causes that are selected for truth table and minimization
/**
 * Built by SA_action_calculate_final, with one column per implicant or solution. Rows 0 to 4 hold
 * the name, the kind (0 implicant, 1 solution), the NA/GR-style index list, the consequence name
 * and the consequence index. Rows 5 to 12 hold the eight measures.
 */
Object[][] SA_solution_data;
int SA_solution_implicants_count;

/**
 * Truth table with 2^n rows. Column 0 is the selection flag and columns 1..n are the 0/1 pattern.
 * Column n+1 is the crisp count, n+2 the percent and n+3 the consequence flag; columns n+4..n+9
 * hold the six measures named in SA_select_names_2.
 */
Object[][] SA_data;
/**
 * Equal to n+10 and 2^n after SA_action_calculate, and reset to zero by RestoreAll.
 */
int SA_data_column_count, SA_data_row_count;

String[] SA_method_select_names = {"Method 1"};
JComboBox SA_method_select;

String[] SA_type_of_solution_names = {"Default"};
JComboBox SA_type_of_solution;

JComboBox SA_select_1;
JComboBox SA_condition_1;
JComboBox SA_select_2;
JComboBox SA_condition_2;
JTextField SA_number_1;
JTextField SA_number_2;
MyTableModel11 SA_model_data;
/**
 * The order must match truth-table columns n+4..n+9, because SA_action_filter_2 reads column
 * selectedIndex+n+4 and MyTableModel11 names those columns from this array.
 */
final String[] SA_select_names_2 = {"Consistency","Consistency(F.A.)","Percent","Significance","Percent(F.A.)","Significance(F.A.)"};
/**
 * The causes ticked at the last truth-table build, in variable order. The field is final so the
 * truth-table model keeps reading the same Vector; it is cleared and refilled on each build.
 */
final Vector SA_single_causes_selection_name = new Vector(1);
JButton SA_button_calculate_final;

//Necessary and sufficient causes

int GR_complex_causes_case_count;
/**
 * Same layout as NA_variable_names (n names, then n negations). This lets index lists built on the
 * analysis pages be applied to the graph's cause table unchanged.
 */
String[] GR_variable_names;
//Input:
JComboBox GR_consequence_selection; //1:Combo
/**
 * Row j, column k true means GR_variable_names[k] takes part in conjunction j. The plotted cause
 * is the maximum over rows of the minimum over ticked entries.
 */
Boolean[][] GR_complex_causes_selection; //2:Multiple
JTable GR_table_complex_causes;
MyTableModel4 GR_model;
JButton GR_button_new_cause;
JButton GR_button_delete_cause;
JPanel GR_panel_draw;
/**
 * Row 0 holds each selected case's cause value (x) and row 1 its consequence value (y), in the
 * order of GR_selected_case_name.
 */
Float[][] GR_points;
/**
 * Loop bound for drawing and hover tests. It stays 0 until the first plot, so the panel does not
 * touch GR_points before then.
 */
int GR_selected_case_count;
Vector GR_selected_case_name;
Vector GR_selected_case_index;
JTextField GR_fuzzy_adjustment;

//Logs
String LO_log_text = "";
JTextArea LO_log_text_control;

//Other Classes
 class MyTableModel88 extends DefaultTableModel
	{
	 /**
	  * Read-only two-column view over DA_line_position. It holds no rows of its own, so callers
	  * must fire a change event after editing the vectors.
	  */
	 @Override
    public int getColumnCount()
	{
      return 2;
    }
	 @Override
    public int getRowCount()
	{
      return DA_line_position[0].size();
    }
	@Override
    public String getColumnName(int col)
	{
     if (col==0) {return "X";} else {return "Y";}
    } 
	 
    @Override
    public Object getValueAt(int row, int col)
	{
	if (col==0){
      return DA_line_position[0].get(row);}
	 else{
      return DA_line_position[1].get(row);}
    }
     
	 @Override
    public Class getColumnClass(int c)
	{
      return getValueAt(0,c).getClass();
    } 
	 
    @Override
    public boolean isCellEditable(int row, int col)
	{
      return false;
    } 

  }
 
 /**
  * One-row check-box table over NA_single_causes_selection, with one column per NA_variable_names
  * entry. The column class comes from the stored Boolean, so JTable draws check boxes.
  */
 class MyTableModel1 extends DefaultTableModel
	{
	 @Override
    public int getColumnCount()
	{
      return NA_variable_names.length;
    }
	 @Override
    public int getRowCount()
	{
      return 1;
    }
	 @Override
    public String getColumnName(int col)
	{
      return NA_variable_names[col];
    }
     
	 @Override
    public Object getValueAt(int row, int col)
	{
      return NA_single_causes_selection[col];
    }
     
	 @Override
    public Class getColumnClass(int c)
	{
      return getValueAt(0,c).getClass();
    } 
	 
    @Override
    public boolean isCellEditable(int row, int col)
	{
      return true;
    }
    @Override
    public void setValueAt(Object value, int row, int col)
	{
      // Edits go straight into the selection array, so the array is the only state and the table
      // never holds its own copy. The cast assumes the Boolean editor chosen from getColumnClass.
      // Writes bypass DefaultTableModel's own storage, so the table has to be told of the change
      // here or it keeps showing the old value.
      NA_single_causes_selection[col]= (Boolean)value;
      fireTableCellUpdated(row, col);
    }
	}
  
 /**
  * One row per complex cause, one column per NA_variable_names entry. Ticking a cell adds that
  * literal to the row's conjunction.
  */
 class MyTableModel2 extends DefaultTableModel
	{
	 @Override
    public int getColumnCount()
	{
      return NA_variable_names.length;
    }
	 @Override
    public int getRowCount()
	{
      return NA_complex_causes_case_count;
    }
	 @Override
    public String getColumnName(int col)
	{
      return NA_variable_names[col];
    }
     
	 @Override
    public Object getValueAt(int row, int col)
	{
      return NA_complex_causes_selection[row][col];
    }
     
	 @Override
    public Class getColumnClass(int c)
	{
      return getValueAt(0,c).getClass();
    } 
	 
    @Override
    public boolean isCellEditable(int row, int col)
	{
      return true;
    }
    @Override
    public void setValueAt(Object value, int row, int col)
	{
      NA_complex_causes_selection[row][col]= (Boolean)value;
      fireTableCellUpdated(row, col);
    }

  }

 /**
  * Same layout as MyTableModel2, but over the graph page's cause arrays. GR_action_plot reads the
  * ticks to build the x value.
  */
 class MyTableModel4 extends DefaultTableModel
	{
	 @Override
    public int getColumnCount()
	{
      return GR_variable_names.length;
    }
	 @Override
    public int getRowCount()
	{
      return GR_complex_causes_case_count;
    }
	 @Override
    public String getColumnName(int col)
	{
      return GR_variable_names[col];
    }
     
	 @Override
    public Object getValueAt(int row, int col)
	{
      return GR_complex_causes_selection[row][col];
    }
     
	 @Override
    public Class getColumnClass(int c)
	{
      return getValueAt(0,c).getClass();
    } 
	 
    @Override
    public boolean isCellEditable(int row, int col)
	{
      return true;
    }
    @Override
    public void setValueAt(Object value, int row, int col)
	{
      GR_complex_causes_selection[row][col]= (Boolean)value;
      fireTableCellUpdated(row, col);
    }

  }
  
  /**
   * One-row check-box table over SA_single_causes_selection. Only plain variable names appear
   * here, with no negations.
   */
  class MyTableModel8 extends DefaultTableModel
	{
	 @Override
    public int getColumnCount()
	{
      return SA_variable_names.length;
    }
	 @Override
    public int getRowCount()
	{
      return 1;
    }
	 @Override
    public String getColumnName(int col)
	{
      return SA_variable_names[col];
    }
     
	 @Override
    public Object getValueAt(int row, int col)
	{
      return SA_single_causes_selection[col];
    }
     
	 @Override
    public Class getColumnClass(int c)
	{
      return getValueAt(0,c).getClass();
    } 
	 
    @Override
    public boolean isCellEditable(int row, int col)
	{
      return true;
    }
    @Override
    public void setValueAt(Object value, int row, int col)
	{
      SA_single_causes_selection[col]= (Boolean)value;
      fireTableCellUpdated(row, col);
    }
	}
  
  /**
   * View over SA_data for the truth-table tab. Every count it reports is derived from
   * SA_single_causes_selection_count, so that count must already match SA_data.
   */
  class MyTableModel11 extends DefaultTableModel
	{
	 @Override
    public int getColumnCount()
	{
      // Matches SA_data_column_count: n cause columns plus ten fixed columns.
      return 10 + SA_single_causes_selection_count;
    }
	 @Override
    public int getRowCount()
	{
      // One row per 0/1 combination of the n causes. For example, n=3 gives 8 rows.
      return (int)Math.pow(2,SA_single_causes_selection_count);
    }
	 @Override
    public String getColumnName(int col)
	{
		// With n=2, column 0 is "*", columns 1 and 2 are the cause names, 3 is Number, 4 is
		// Percent and 5 is the consequence flag. Columns 6 to 11 take SA_select_names_2[col-6].
		if (col == 0){return "*";}
		else if ((col >= 1) && (col <= SA_single_causes_selection_count)){return (String)SA_single_causes_selection_name.get(col - 1);}
		else if (col == SA_single_causes_selection_count + 1){return "Number";}
		else if (col == SA_single_causes_selection_count + 2){return "Percent";}
		else if (col == SA_single_causes_selection_count + 3){return "Consecuence (**)";}
		else if (col > SA_single_causes_selection_count + 3){return SA_select_names_2[col - SA_single_causes_selection_count - 4];}
		return "ERROR";
    }
     
	 @Override
    public Object getValueAt(int row, int col)
	{
		if ((col==0)||(col == SA_single_causes_selection_index.size() + 3))//Editable columns keep their raw value
		{
			return SA_data[row][col];
		}
		else if ((col == SA_single_causes_selection_index.size() + 7)||(col == SA_single_causes_selection_index.size() + 9))
		{
			if (new Float(SA_data[row][col].toString()) > 0.5)
			{
				return ">0'5";
			}
		}

       // All other cells are returned as Strings, so numeric columns render as text.
       return SA_data[row][col].toString();
    }
     
	 @Override
    public Class getColumnClass(int c)
	{
      return getValueAt(0,c).getClass();
    } 
	 
    @Override
    public boolean isCellEditable(int row, int col)
	{
      // Only the selection flag and the consequence flag can be edited. Both hold Booleans, which
      // JTable shows as check boxes.
      if ((col==0)||(col==SA_single_causes_selection_count + 3)) return true;
      return false;
    }
    @Override
    public void setValueAt(Object value, int row, int col)
	{
	  SA_data[row][col]= value;
      fireTableCellUpdated(row, col);
    }

  }
  

	/**
	 * Converted Data table backed directly by data. It listens to its own events so it can
	 * re-parse a cell after an update.
	 */
	class MyTableModel extends DefaultTableModel implements TableModelListener{
		public MyTableModel(){
			addTableModelListener (this);
		}
		public int getColumnCount() {
			return CD_column_names.length;
		}
		public int getRowCount() {
			return data.length;
		}
		public String getColumnName(int col){
			return CD_column_names[col];
		}
		public Object getValueAt(int row, int col){
			return data[row][col];
		}
		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}
		/**
		 * The name column is read-only here; names are edited on the Data tab, which writes both
		 * arrays.
		 */
		public boolean isCellEditable(int row,int col){
			if (col != 1) return true; 
			return false;
		}
		public void setValueAt(Object value,int row,int col){
			try{
				// Membership columns are stored as Float. Text that does not parse ends in the
				// catch, where the cell becomes Float 0.
				if (col >= 2) data[row][col] = new Float(value.toString()) ;
				else data[row][col] = value;
				fireTableCellUpdated(row,col);
			}catch(Exception ex){data[row][col] =new Float(0);}
		}
		/**
		 * After an update event, the selected membership cell is parsed to a Float again. This
		 * turns the "" that the key listener writes into 0 if editing leaves it unparsed.
		 */
		public void tableChanged(TableModelEvent e) {
			int r,c;
			r = CD_table_control.getSelectedRow();
			c = CD_table_control.getSelectedColumn();
			if (c >= 2 && r != -1 && e.getType() == TableModelEvent.UPDATE)
				try{data[r][c] = new Float(data[r][c].toString());}
				catch(Exception ex){data[r][c] =new Float(0);}
		}
	};	
		
	/**
	 * Data tab view over data_o. CD_column_names[0] ("Case") is skipped because data_o has no flag
	 * column, so view column c shows name c+1.
	 */
	class MyTableModel10 extends DefaultTableModel implements TableModelListener{
		public int getColumnCount() {
			return CD_column_names.length-1;
		}
		public int getRowCount() {
			return data_o.length;
		}
		public String getColumnName(int col){
			return CD_column_names[col+1];
		}
		public Object getValueAt(int row, int col){
			return data_o[row][col];
		}
		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}
		public boolean isCellEditable(int row,int col){
			return true; 
		}
		public void setValueAt(Object value,int row,int col){
			try{
				// Raw values become Float. A name edit in column 0 is copied into data[row][1] as
				// well, so both tables show the same name.
				if (col >= 1) data_o[row][col] = new Float(value.toString()) ;
				else {data[row][col+1] = value; data_o[row][col] = value;}
			}catch(Exception ex){data_o[row][col] =new Float(0);}
			fireTableCellUpdated(row,col);
		}
		public void tableChanged(TableModelEvent e) {
			int r,c;
			r = DA_table_control.getSelectedRow();
			c = DA_table_control.getSelectedColumn();
			if (c >= 2 && r != -1 && e.getType() == TableModelEvent.UPDATE)
				try{data[r][c] = new Float(data[r][c].toString());}
				catch(Exception ex){data[r][c] =new Float(0);}
		}
	};
	
	/**
	 * Editor for the conversion curve. X spans the smallest to the largest point X, and Y spans 0
	 * to 1. Clicks inside the plot add points, and hovering shows the data coordinates under the
	 * cursor.
	 */
	class DA_panel_draw_class extends JPanel implements MouseInputListener, MouseMotionListener{
		float min_value_x, max_value_x;	
		public String tool_tip_text = "";
		int mouse_x = 0, mouse_y = 0;
		
		int inicial_x=40,inicial_y=40;
		public float long_x = 200;
		public float long_y = 200;
		int marco = 3;
		
		/**
		 * Bubble-sorts both vectors by X, swapping X and Y together. Among equal X values it puts
		 * the larger Y first and drops exact duplicates, then sets the X range. For example,
		 * (2,0.5),(1,0.3),(1,0.3) becomes (1,0.3),(2,0.5) with min 1 and max 2.
		 */
		public void Update_and_Order(){			
			for (int i=0; i<DA_line_position[0].size()-1; i++)
				for(int j=0; j<DA_line_position[0].size()-1 ;j++){
					float a = new Float(DA_line_position[0].get(j).toString());
					float b = new Float(DA_line_position[0].get(j+1).toString());
					if (a>b){
						Object temp;
						temp = DA_line_position[0].get(j);
						DA_line_position[0].set(j,DA_line_position[0].get(j+1));
						DA_line_position[0].set(j+1,temp);
						temp = DA_line_position[1].get(j);
						DA_line_position[1].set(j,DA_line_position[1].get(j+1));
						DA_line_position[1].set(j+1,temp);
					}
				}
			// This pass only touches neighbours that share an X, so it runs after the sort has
			// made them adjacent. Removing a point shortens the vectors, and the loop rereads
			// size() on each pass.
			for (int i=0; i<DA_line_position[0].size()-1; i++)
				for(int j=0; j<DA_line_position[0].size()-1 ;j++)
					if (DA_line_position[0].get(j).equals(DA_line_position[0].get(j+1))){
						float a = new Float(DA_line_position[1].get(j).toString());
						float b = new Float(DA_line_position[1].get(j+1).toString());
						if (a<b){
							Object temp;
							temp = DA_line_position[1].get(j);
							DA_line_position[1].set(j,DA_line_position[1].get(j+1));
							DA_line_position[1].set(j+1,temp);
						} else if(a==b) {
							DA_line_position[0].remove(j);
							DA_line_position[1].remove(j);
						}
					}
			// With no points the range falls back to 0..10. With one point min and max are the
			// same value.
			if (DA_line_position[0].size() >= 1){
				min_value_x = new Float(DA_line_position[0].get(0).toString());
				max_value_x = new Float(DA_line_position[0].get(DA_line_position[0].size()-1).toString());
			}else {
				min_value_x = 0.0f;
				max_value_x = 10.0f;
			}
		}
		/**
		 * Turns a pixel column into data X: subtract the left margin, then scale by range over
		 * axis length. Example: margin 40, long_x 200, range 0..10, pixel 140 gives 100*10/200 =
		 * 5.
		 */
		public float Transform_X(float x_real){
			x_real -= inicial_x;
			return x_real*Math.abs(max_value_x-min_value_x)/long_x+min_value_x;
		}
		/**
		 * Turns a pixel row into data Y measured up from the X axis, in units of the axis length.
		 * Example: height 400, margin 80, long_y 240, pixel 200 gives (400-80-200)/240 = 0.5.
		 */
		public float Transform_Y(float y_real){			
			Dimension	dimension = super.getSize();
			y_real = (float)(dimension.getHeight() - inicial_y - y_real);
			return y_real/long_y;
		}
		/**
		 * Inverse of Transform_X, used to place curve points on screen. It uses the margins and
		 * lengths from the last paint.
		 */
		public float Untransform_X(float x_converted){
			return (x_converted - min_value_x)*long_x/Math.abs(max_value_x-min_value_x) + inicial_x;
		}
		/**
		 * Inverse of Transform_Y. Y 0 lands on the X axis and Y 1 lands long_y pixels above it.
		 */
		public float Untransform_Y(float y_converted){			
			Dimension	dimension = super.getSize();
			return (float)dimension.getHeight() - y_converted*long_y - inicial_y;
		}
						
		/**
		 * The initial range of -10..10 lasts only until the first Update_and_Order call.
		 */
		public DA_panel_draw_class(){
			super();
			min_value_x = -10.0f;
			max_value_x = 10.0f;
			this.addMouseMotionListener(this);
			this.addMouseListener(this);
		}
			
		public void mouseClicked(MouseEvent me){
		}
		public void mouseEntered(MouseEvent e){}
		public void mouseExited(MouseEvent e){}
		
		/**
		 * A click adds a point only when at least two points already exist, so that the X range
		 * comes from real data. Clicks below the axis or above Y 1 are ignored.
		 */
		public void mousePressed(MouseEvent me){
			if (DA_line_position[0].size() >= 2){
				float cx = Transform_X((int)me.getPoint().getX());
				float cy = Transform_Y((int)me.getPoint().getY());
				if (cy >= 0 && cy <= 1){
					DA_line_position[0].add(cx);
					DA_line_position[1].add(cy);
					Update_and_Order();
					DA_points_table_model.fireTableDataChanged();
					repaint();
				}
			}
		}
		public void mouseReleased(MouseEvent e){}
		
		public void mouseDragged(MouseEvent e){			
		}
		/**
		 * Only records the cursor and the text. paint draws the text at the cursor, so repaint is
		 * needed for it to follow.
		 */
		public void mouseMoved(MouseEvent me){
			mouse_x = (int)me.getPoint().getX();
			mouse_y = (int)me.getPoint().getY();
			float cx = Transform_X(mouse_x);
			float cy = Transform_Y(mouse_y);
			if (DA_line_position[0].size() >= 2){
				if (cy < 0|| cy > 1)
					tool_tip_text = "Out of range";
				else
					tool_tip_text = "X= "+cx+" Y= "+cy;
			} else tool_tip_text = "Undefined";
			repaint();
		}
		public void paint(Graphics g) {
			super.paint(g);
			super.setBackground(new Color(255,255,255));
			Dimension	dimension = super.getSize();
			// Margins are 20% of the panel size and both axis lengths are 60% of the height. The
			// transform methods depend on these being recomputed on every paint.
			inicial_x = (int)(0.2*dimension.getWidth());
			inicial_y = (int)(0.2*dimension.getHeight());
			long_x = (int)(0.6*dimension.getHeight());
			long_y = (int)(0.6*dimension.getHeight());
			g.drawLine(inicial_x,(int)dimension.getHeight()-inicial_y,inicial_x, (int)((int)dimension.getHeight()-inicial_y-long_y));
			g.drawLine(inicial_x,(int)dimension.getHeight()-inicial_y,(int)(inicial_x+long_x),(int)dimension.getHeight()-inicial_y);
			g.drawString("Y",inicial_x/2,(int)((((int)dimension.getHeight()-long_y-inicial_y)/2)));
			g.drawString("X",(int)(long_x+inicial_x-5),(int)dimension.getHeight()-inicial_y+inicial_y/2);
			for (float i=0;i<=1.0f;i+=0.2){
				g.drawString(String.valueOf(i),(int)(inicial_x/1.5),(int)dimension.getHeight()-inicial_y-(int)(i*long_y));
			}
			
			g.drawString("min",inicial_x,(int)dimension.getHeight()-inicial_y+inicial_y/4);
			g.drawString("max",(int)(inicial_x+long_x),(int)dimension.getHeight()-inicial_y+inicial_y/4);
			float x1,x2,y1,y2;		
			// Draws one segment between each pair of neighbouring points, which forms a polyline
			// only because the points are kept sorted by X.
			if ( DA_line_position[0].size() >= 2){
				g.setColor(new Color(0,0,255));
				for(int i=0; i<DA_line_position[0].size()-1; i++){
					x1 = Untransform_X(new Float(DA_line_position[0].get(i).toString()));
					y1 = Untransform_Y(new Float(DA_line_position[1].get(i).toString()));
					x2 = Untransform_X(new Float(DA_line_position[0].get(i+1).toString()));
					y2 = Untransform_Y(new Float(DA_line_position[1].get(i+1).toString()));
					g.drawLine((int)x1,(int)y1,(int)x2,(int)y2);
				}
			}
			// Marks the point selected in the points table with a red dot. The table row index
			// equals the vector index because the model reads the vectors directly.
			int r = DA_points_table_control.getSelectedRow();
			if (r!= -1 && DA_line_position[0].size() >= r) {
				x1 = Untransform_X(new Float(DA_line_position[0].get(r).toString()));
				y1 = Untransform_Y(new Float(DA_line_position[1].get(r).toString()));

				g.setColor(new Color(255,0,0));
				g.fillOval((int)x1-marco,(int)y1-marco,2*marco,2*marco);
			}
			g.setColor(new Color(0,0,0));
			g.drawString(tool_tip_text,mouse_x,mouse_y);
		}
	}
	/**
	 * Pages are built in tab order (Data 0, Converted Data 1, Necessary 2, Sufficient 3, Graph 4,
	 * Log 5), and stateChanged depends on those indexes. DA_ConstructPage creates GL_tab_control,
	 * so it must run before the other pages.
	 */
	public Organizacion(String title){
		super(title);
		setExtendedState(Frame.MAXIMIZED_BOTH);
		// Closing the window exits the program straight away through DA_action_exit_project.
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent evento){DA_action_exit_project();}
		});
		GL_ConstructMenu();
		DA_ConstructPage();
		CD_ConstructPage();
		NA_ConstructPage();
		SA_ConstructPage();
		GR_ConstructPage();
		LO_ConstructPage();		
		// Registered after all tabs exist, so adding tabs during construction sends no events to
		// stateChanged.
		GL_tab_control.addChangeListener(this);
		pack();		
		// pack sizes the frame to its contents, so the maximized state is applied again
		// afterwards.
		setExtendedState(Frame.MAXIMIZED_BOTH);
		setVisible(true);
	}	
	/**
	 * Menu item labels act as action commands. "New Project", "Open Project", "Save Project" and
	 * "Export Project" match the Data tab buttons, so both reach the same handler.
	 */
	private void GL_ConstructMenu(){
		JMenuBar menu_bar = new JMenuBar();
		JMenu menu_item_file = new JMenu("File");
		JMenu menu_item_help = new JMenu("Help");
		JMenuItem menu_item_file_new, menu_item_file_open, menu_item_file_save, menu_item_file_exit, menu_item_file_export;
		JMenuItem menu_item_help_about, menu_item_help_howtouse;
				
		menu_item_file.add(menu_item_file_new = new JMenuItem("New Project"));
		menu_item_file.add(menu_item_file_open = new JMenuItem("Open Project"));
		menu_item_file.addSeparator();
		menu_item_file.add(menu_item_file_save = new JMenuItem("Save Project"));
		menu_item_file.add(menu_item_file_export = new JMenuItem("Export Project"));
		menu_item_file.addSeparator();
		menu_item_file.add(menu_item_file_exit = new JMenuItem("Exit"));
		menu_item_help.add(menu_item_help_about = new JMenuItem("About us..."));
		menu_item_help.add(menu_item_help_howtouse = new JMenuItem("Manual"));
		menu_bar.add(menu_item_file);
		menu_bar.add(menu_item_help);
		
		menu_item_file_new.addActionListener(this);
		menu_item_file_open.addActionListener(this);
		menu_item_file_save.addActionListener(this);
		menu_item_file_exit.addActionListener(this);
		menu_item_file_export.addActionListener(this);
		menu_item_help_about.addActionListener(this);
		menu_item_help_howtouse.addActionListener(this);
		
		setJMenuBar(menu_bar);
	}

    /***************** Interface **************************************************/

/*******************************************************************************************/
/***************************** Data Construction Page **************************************/
/*******************************************************************************************/
    

private void DA_ConstructPage()
{
	
    
	
	// Raw data table. Its model reads data_o and CD_column_names live, so it starts with no rows
	// or variables.
	DA_table_model = new MyTableModel10();
    DA_table_control=new JTable(DA_table_model);
    DA_table_control.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    DA_table_control.setCellSelectionEnabled(true);


    // Runs before the table's own key handling starts an editor, so the cell can be blanked before
    // the typed character goes in.
    DA_table_control.addKeyListener(new KeyListener()
     {
     	public void keyTyped(KeyEvent e)
     	{
     	}

     	public void keyPressed(KeyEvent e)
         {
     		// Solo controla cualquier cosa que se escriba en la tabla y lo que se tipea es un numero o una , o .
     		int r=DA_table_control.getSelectedRow();
     		int c=DA_table_control.getSelectedColumn();
     		if (c>=1)
     		  if (r!=-1)
     		  {
         	  if ((e.getKeyCode()>=KeyEvent.VK_0) && (e.getKeyCode()<=KeyEvent.VK_9) ||
         	    (e.getKeyCode() >= KeyEvent.VK_NUMPAD0) && (e.getKeyCode() <= KeyEvent.VK_NUMPAD9) || e.getKeyCode()==KeyEvent.VK_COMMA || e.getKeyCode()==KeyEvent.VK_PERIOD)
         	    {
         		  // Key listeners run before the table's key bindings start the editor, so the data_o
         		  // entry is already emptied when a digit, comma or period starts editing the cell.
         		  data_o[r][c]="";
         	    }
     		  }
	     }

			@Override
			public void keyReleased(KeyEvent arg0) {
			}
     
     }
    );

    // The tab control is created here, which is why this page has to be built before every other
    // page.
    GL_tab_control=new JTabbedPane();
    
    
    
    // Las variables: columnas despues de caso y nombre
    String[] temp=new String[CD_table_column_count-2];
    for (int i=0;i<CD_table_column_count-2;i++) temp[i]=CD_column_names[i+2];
    // Empty at start-up because there are no variables yet. DA_UpdatePage refills it after
    // variables change.
    DA_variable_selection=new JComboBox<String>(temp);
    JLabel DA_label_variable_selection=new JLabel("Select the variable: ");

    
    // data
    JPanel DA_panel_left=new JPanel(new GridLayout(20,1));  
      JPanel DA_panel_right_1=new JPanel(new BorderLayout());
    JPanel DA_panel_right_2=new JPanel(new GridLayout(1,2));
    JPanel DA_panel_right=new JPanel(new GridLayout(2,1));
    JPanel DA_panel_right_2_1=new JPanel(new BorderLayout());
    JPanel DA_panel_right_2_2=new JPanel(new BorderLayout());
    JPanel DA_panel_right_2_1_bottons=new JPanel(new GridLayout(12,1));
    JPanel DA_panel_right_2_1_selection=new JPanel();    
    
    DA_panel_left.setBorder(BorderFactory.createTitledBorder("Control"));
    DA_panel_right_1.setBorder(BorderFactory.createTitledBorder("Input"));
    DA_panel_right_2.setBorder(BorderFactory.createTitledBorder("Convert"));
    DA_panel_right_2_1.setBorder(BorderFactory.createTitledBorder("Trajectory"));
    DA_panel_right_2_2.setBorder(BorderFactory.createTitledBorder("Graph"));
    
    JButton DA_button_new_project =new JButton("New Project");
    JButton DA_button_open_project=new JButton("Open Project");
    JButton DA_button_save_project=new JButton("Save Project");
    JButton DA_button_save_project_as=new JButton("Save Project As...");
    JButton DA_button_export_project=new JButton("Export Project");
    JButton DA_button_new_case=new JButton("New Case");
    JButton DA_button_delete_case=new JButton("Delete Case");
    JButton DA_button_new_variable=new JButton("New Variable");
    JButton DA_button_delete_variable=new JButton("Delete Variable");
    JButton DA_button_change_project_name=new JButton("Change Project Name");
    JButton DA_button_copy_all=new JButton("Copy All");
    JButton DA_button_convert_all=new JButton("Convert All");
    JButton DA_button_convert=new JButton("Convert");
    JButton DA_button_add_point=new JButton("Add Point");
    JButton DA_button_delete_point=new JButton("Delete Selected Point");
    JButton DA_button_delete_all_points=new JButton("Delete All Points");
    JButton DA_button_import_points=new JButton("Import Points");
    JButton DA_button_export_points=new JButton("Export Points");
    
    DA_panel_right_2_2_graph=new DA_panel_draw_class();
    // The graph repaints on every mouse move and draws the hover text itself.
    DA_panel_right_2_2_graph.setDoubleBuffered(false);
    
    DA_points_table_model=new MyTableModel88();
    DA_points_table_control=new JTable(DA_points_table_model);
    DA_points_table_control.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    DA_points_table_control.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    
    // Moving the selection in the points table repaints the graph so the red marker follows the
    // chosen row.
    DA_points_table_control.getSelectionModel().addListSelectionListener(new ListSelectionListener() 
    {
        public void valueChanged(ListSelectionEvent e)
        {
        	DA_panel_right_2_2_graph.repaint();
        }
    });
    
    
    DA_panel_right_2_1_bottons.add(DA_button_add_point); // grid layer (es una columna los botones)
    DA_panel_right_2_1_bottons.add(DA_button_delete_point);
    DA_panel_right_2_1_bottons.add(DA_button_delete_all_points);
    DA_panel_right_2_1_bottons.add(new JSeparator(SwingConstants.HORIZONTAL));
    DA_panel_right_2_1_bottons.add(DA_button_import_points);
    DA_panel_right_2_1_bottons.add(DA_button_export_points);
    
    DA_panel_right_2_1_selection.add(DA_label_variable_selection); 
    DA_panel_right_2_1_selection.add(DA_variable_selection);    
    DA_panel_right_2_1_selection.add(DA_button_convert);
    
    DA_panel_right_2_1.add(new JScrollPane(DA_points_table_control),BorderLayout.CENTER);      
    DA_panel_right_2_1.add(DA_panel_right_2_1_bottons,BorderLayout.EAST); 
    DA_panel_right_2_1.add(DA_panel_right_2_1_selection,BorderLayout.NORTH); 
    
    DA_panel_right_2_2.add(DA_panel_right_2_2_graph); 
    
    DA_panel_right_2.add(DA_panel_right_2_1);
    DA_panel_right_2.add(DA_panel_right_2_2);
    
    DA_panel_left.add(DA_button_new_project); // grid layer (es una columna los botones)
    DA_panel_left.add(DA_button_open_project);
    DA_panel_left.add(DA_button_change_project_name);
    DA_panel_left.add(new JSeparator(SwingConstants.HORIZONTAL));
    DA_panel_left.add(DA_button_save_project);
    DA_panel_left.add(DA_button_save_project_as);
    DA_panel_left.add(DA_button_export_project);
    DA_panel_left.add(new JSeparator(SwingConstants.HORIZONTAL));
    DA_panel_left.add(DA_button_new_case);
    DA_panel_left.add(DA_button_delete_case);
    DA_panel_left.add(new JSeparator(SwingConstants.HORIZONTAL));
    DA_panel_left.add(DA_button_new_variable);
    DA_panel_left.add(DA_button_delete_variable);
    DA_panel_left.add(new JSeparator(SwingConstants.HORIZONTAL));
    DA_panel_left.add(DA_button_copy_all);
    DA_panel_left.add(DA_button_convert_all);
    DA_panel_left.add(new JSeparator(SwingConstants.HORIZONTAL));
    
    DA_panel_right_1.add(new JScrollPane(DA_table_control));
    
    DA_panel_right.add(DA_panel_right_1);
    DA_panel_right.add(DA_panel_right_2);
    
    JSplitPane DA_split_control = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, DA_panel_left, DA_panel_right);
    DA_split_control.setOneTouchExpandable(true);
    
    Dimension minimumSize = new Dimension(150, 50);
    DA_panel_left.setMinimumSize(minimumSize); 
    DA_panel_right.setMinimumSize(minimumSize);
    
    // Tab index 0, which stateChanged sends the user back to when a later tab has no variables.
    GL_tab_control.add("Data",DA_split_control);
    
    // Added once; the later pages only add tabs to GL_tab_control.
    getContentPane().add(GL_tab_control);

    
    
    
    // actionPerformed matches these buttons by label text, so renaming a button also means
    // changing its branch there.
    DA_button_new_project    .addActionListener(this);
    DA_button_open_project   .addActionListener(this);
    DA_button_change_project_name   .addActionListener(this);
    DA_button_save_project   .addActionListener(this);
    DA_button_save_project_as   .addActionListener(this);
    DA_button_export_project  .addActionListener(this);
    DA_button_new_case   .addActionListener(this);
    DA_button_delete_case   .addActionListener(this);
    DA_button_new_variable   .addActionListener(this);
    DA_button_delete_variable   .addActionListener(this);
    DA_button_copy_all   .addActionListener(this);
    DA_button_convert_all   .addActionListener(this);
    DA_button_convert   .addActionListener(this);
    DA_button_add_point   .addActionListener(this);
    DA_button_delete_point   .addActionListener(this);
    DA_button_delete_all_points   .addActionListener(this);
    DA_button_import_points   .addActionListener(this);
    DA_button_export_points   .addActionListener(this);

}



    
    
/*******************************************************************************************/
/******************************Converted Data Construction Page ****************************/
/*******************************************************************************************/    
private void CD_ConstructPage()
{
	
	
	// Membership table over data, including the selection flag column that every analysis uses to
	// choose cases.
	CD_table_model = new MyTableModel();
    CD_table_control=new JTable(CD_table_model);
    CD_table_control.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    CD_table_control.setCellSelectionEnabled(true);


    CD_table_control.addKeyListener(new KeyListener()
     {
     	public void keyTyped(KeyEvent e)
     	{
     	}

     	public void keyPressed(KeyEvent e)
         {
     		// Solo controla cualquier cosa que se escriba en la tabla y lo que se tipea es un numero o una , o .
     		if (CD_table_control.getSelectedColumn()>=2)
     		  if (CD_table_control.getSelectedRow()!=-1)
     		  {
         	  if ((e.getKeyCode()>=KeyEvent.VK_0) && (e.getKeyCode()<=KeyEvent.VK_9) ||
         	    (e.getKeyCode() >= KeyEvent.VK_NUMPAD0) && (e.getKeyCode() <= KeyEvent.VK_NUMPAD9) || e.getKeyCode()==KeyEvent.VK_COMMA || e.getKeyCode()==KeyEvent.VK_PERIOD)
         	    {
         	      // The cell is blanked only for membership columns 2 and higher, so typing never
         	      // lands in the flag or name column.
         	      data[CD_table_control.getSelectedRow()][CD_table_control.getSelectedColumn()]="";
         	    }
     		  }
	     }

			@Override
			public void keyReleased(KeyEvent arg0) {
			}
     
     }
    );
    
    
    
	
    JPanel CD_panel_left=new JPanel();
    JPanel CD_panel_right=new JPanel(new BorderLayout());
    
    
    
    CD_panel_left.setBorder(BorderFactory.createTitledBorder("Control"));
    CD_panel_right.setBorder(BorderFactory.createTitledBorder("Input"));
    
    
    CD_panel_left.setLayout(new GridLayout(20,1));
    
    
    // The only control on this page's left panel. It sets the selection flags of data through
    // CD_action_filter_case.
    JButton CD_button_filter_case=new JButton("Filter Case");


    
    CD_panel_left.add(new JSeparator(SwingConstants.HORIZONTAL));
    CD_panel_left.add(CD_button_filter_case);
    
    CD_panel_right.add(new JScrollPane(CD_table_control));
    
    JSplitPane split_control_1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, CD_panel_left, CD_panel_right);
    split_control_1.setOneTouchExpandable(true);
    
    
    Dimension minimumSize = new Dimension(150, 50);
    CD_panel_left.setMinimumSize(minimumSize);
    CD_panel_right.setMinimumSize(minimumSize);
    
    // Tab index 1. stateChanged blocks it while there are no variables.
    GL_tab_control.add("Converted Data",split_control_1);

    CD_button_filter_case.addActionListener(this);
    
}




/*******************************************************************************************/
/******************************Necesary Analysis Construction Page ****************************/
/*******************************************************************************************/    
private void NA_ConstructPage()
{
	
	// The page starts with no complex causes. New Cause adds rows to this count.
	NA_complex_causes_case_count=0;
		
	// Reconstruir names: primero las variables, despues sus negaciones con "!"
	
	NA_variable_names= new String[(CD_table_column_count-2)*2];
	// Example with variables A, B, C (CD_table_column_count 5): i 0..2 gives A, B, C, and i=3
	// gives "!"+CD_column_names[3+4-5] = "!A".
	for (int i=0;i<(CD_table_column_count-2)*2;i++)
	{
		if (i<CD_table_column_count-2)
			NA_variable_names[i]=CD_column_names[i+2];
		else
			NA_variable_names[i]="!"+CD_column_names[i+4 -CD_table_column_count];
		
	}
	
	
    NA_tab_control=new JTabbedPane();

    // Only one method entry exists, and the calculation never reads the selection.
    NA_method_select=new JComboBox<String>(NA_method_select_names);
    JLabel NA_label_fuzzy_adjustment = new JLabel("  Fuzzy Adjustment  ");
    JLabel NA_label_benchmark_proportion = new JLabel("  Benchmark Proportion  ");
    NA_fuzzy_adjustment=new JTextField(FUZZY_ADJUSTMENT_INICIAL_VALUE,10);
    NA_benchmark_proportion=new JTextField(BENCHMARK_PROPORTION_INICIAL_VALUE,10);
    JLabel NA_label_consequence_selection=new JLabel("Select the variable of consequence ");
    NA_consequence_selection=new JComboBox<String>(NA_variable_names);
    
    NA_button_select_all=new JButton("Select All");
    NA_button_unselect_all=new JButton("Unselect All");
    
    // Every single cause starts unticked. The consequence is still added to the results even if it
    // is not ticked.
    NA_single_causes_selection=new Boolean[NA_variable_names.length];
    for (int i=0;i<NA_variable_names.length;i++)
    	NA_single_causes_selection[i]=false;
    
    NA_model_1= new MyTableModel1();
    NA_table_single_causes=new JTable(NA_model_1);
    NA_table_single_causes.setPreferredScrollableViewportSize(new Dimension(1000, 50));
    NA_table_single_causes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			     
    NA_button_new_cause=new JButton("New Cause");
    NA_button_delete_cause=new JButton("Delete Cause");
    
    
    // Zero rows at start. NA_action_new_cause grows the array one row at a time.
    NA_complex_causes_selection=new Boolean[NA_complex_causes_case_count][NA_variable_names.length];
    for (int i=0;i<NA_variable_names.length;i++)
    	for (int j=0;j<NA_complex_causes_case_count;j++)
    		NA_complex_causes_selection[j][i]=false;
    
    NA_model_2= new MyTableModel2();
    NA_table_complex_causes=new JTable(NA_model_2);
    NA_table_complex_causes.setPreferredScrollableViewportSize(new Dimension(1000, 50));
    NA_table_complex_causes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    
	// Shares its label with two Sufficient Analysis buttons, so actionPerformed matches it by
	// source.
	NA_button_calculate=new JButton("Calculate");
    
    
    // data
    
    
    JPanel NA_panel_1=new JPanel();        
    JPanel NA_panel_1a=new JPanel();        
    JPanel NA_panel_2=new JPanel();        
    JPanel NA_panel_3=new JPanel();        
    JPanel NA_panel_4=new JPanel();        
    JPanel NA_panel_5=new JPanel();        
    JPanel NA_panel_12=new JPanel();        
    JPanel NA_panel_0=new JPanel();        
    JPanel NA_panel_3a=new JPanel();        
    JPanel NA_panel_4a=new JPanel();        
    
    NA_panel_1.setBorder(BorderFactory.createTitledBorder("Method"));
    NA_panel_2. setBorder(BorderFactory.createTitledBorder("Consequence"));
    NA_panel_3.setBorder(BorderFactory.createTitledBorder("Single causes"));
    NA_panel_4.setBorder(BorderFactory.createTitledBorder("Complex causes"));
    NA_panel_5.setBorder(BorderFactory.createTitledBorder("Analysis"));

    NA_panel_1a.setLayout(new GridLayout(2,2));
    NA_panel_1a.add(NA_label_fuzzy_adjustment);
    NA_panel_1a.add(NA_fuzzy_adjustment);    
    NA_panel_1a.add(NA_label_benchmark_proportion);
    NA_panel_1a.add(NA_benchmark_proportion);    
    
    NA_panel_1.add(NA_panel_1a);
    NA_panel_1.add(NA_method_select);
    
    NA_panel_2.add(NA_label_consequence_selection);
    NA_panel_2.add(NA_consequence_selection);
    
    NA_panel_3.setLayout(new BorderLayout());
    
    NA_panel_3a.add(NA_button_select_all);
    NA_panel_3a.add(NA_button_unselect_all);
    
    NA_panel_3.add(NA_panel_3a,BorderLayout.NORTH);
    NA_panel_3.add(new JScrollPane(NA_table_single_causes),BorderLayout.CENTER);
    
    NA_panel_4.setLayout(new BorderLayout());
    
    NA_panel_4a.add(NA_button_new_cause);
    NA_panel_4a.add(NA_button_delete_cause);
    
    NA_panel_4.add(NA_panel_4a,BorderLayout.NORTH);
    NA_panel_4.add(new JScrollPane(NA_table_complex_causes),BorderLayout.CENTER);
    
    NA_panel_5.add(NA_button_calculate);
    
    NA_panel_12.setLayout(new GridLayout(1,2));
    
    NA_panel_12.add(NA_panel_1);
    NA_panel_12.add(NA_panel_2);
    
    NA_panel_0.setLayout(new GridLayout(4,1));
    
    NA_panel_0.add(NA_panel_12);
    NA_panel_0.add(NA_panel_3);
    NA_panel_0.add(NA_panel_4);
    NA_panel_0.add(NA_panel_5);
    
    NA_tab_control.add("Parameters",NA_panel_0);
          
	// Tab index 2. A "Results" tab is added inside NA_tab_control at index 1 by each calculation.
	GL_tab_control.add("Necessary Analysis",NA_tab_control);
    
    
    // "Select All" and "Unselect All" also appear on the sufficiency page, which is why the
    // handler compares sources for these.
    NA_button_select_all.addActionListener(this);
    NA_button_unselect_all.addActionListener(this);
    
    NA_button_delete_cause.addActionListener(this);
    NA_button_new_cause.addActionListener(this);
    NA_button_calculate.addActionListener(this);
    
}

    private void SA_ConstructPage( )
    {
    	// Unlike the necessity and graph pages, the names here are only the plain variables, with
    	// no "!" negations.
    	SA_variable_names = new String[ CD_table_column_count - 2 ];
    	for( int i = 0; i < CD_table_column_count - 2; i++ )
    	{
    		SA_variable_names[ i ] = CD_column_names[ i+2 ];
    	}
    	SA_tab_control = new JTabbedPane( );
		
	    // Has a single entry, and the calculation never reads its value.
	    SA_method_select = new JComboBox( SA_method_select_names );
    
	    JLabel SA_label_fuzzy_adjustment = new JLabel( "  Fuzzy Adjustment  " );
	    JLabel SA_label_benchmark_proportion = new JLabel( "  Benchmark Proportion  " );
 
        SA_fuzzy_adjustment = new JTextField(FUZZY_ADJUSTMENT_INICIAL_VALUE, 10);
        SA_benchmark_proportion = new JTextField(BENCHMARK_PROPORTION_INICIAL_VALUE, 10);
        
        
        JLabel SA_label_consequence_selection = new JLabel("Select the variable of consequence ");
        // The index chosen here maps directly to data column index+2, because the list has no
        // negations.
        SA_consequence_selection = new JComboBox(SA_variable_names);
        
        SA_button_select_all = new JButton( "Select All" );
        SA_button_unselect_all = new JButton( "Unselect All" );
        
        // One unticked flag per variable. SA_action_calculate reads them to choose the truth-table
        // causes.
        SA_single_causes_selection = new Boolean[SA_variable_names.length];

        for (int i = 0; i < SA_variable_names.length; i++)
        	SA_single_causes_selection[i] = false;
        
        SA_model_1 = new MyTableModel8( );
        SA_table_single_causes = new JTable( SA_model_1 );
        SA_table_single_causes.setPreferredScrollableViewportSize( new Dimension(1000,50) );
        SA_table_single_causes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        SA_button_calculate = new JButton( "Calculate" );
        
        JPanel SA_panel_1 = new JPanel( );
        JPanel SA_panel_1a = new JPanel( );
        JPanel SA_panel_2 = new JPanel( );
        JPanel SA_panel_3 = new JPanel( );
        JPanel SA_panel_3a = new JPanel( );
        JPanel SA_panel_4 = new JPanel( );
        JPanel SA_panel_0 = new JPanel( );
        JPanel SA_panel_12 = new JPanel();
        
        // settings
        SA_panel_1.setBorder(BorderFactory.createTitledBorder( "Method" ));
        SA_panel_2.setBorder(BorderFactory.createTitledBorder( "Consequence" ));
        SA_panel_3.setBorder(BorderFactory.createTitledBorder( "Single causes" ));
        SA_panel_4.setBorder(BorderFactory.createTitledBorder( "Analysis" ));
        
        // building
        SA_panel_1a.setLayout( new GridLayout(2, 2)) ;
        SA_panel_1a.add(SA_label_fuzzy_adjustment);
        SA_panel_1a.add(SA_fuzzy_adjustment);
        SA_panel_1a.add(SA_label_benchmark_proportion);
        SA_panel_1a.add(SA_benchmark_proportion);
        SA_panel_1.add(SA_panel_1a );
        SA_panel_1.add(SA_method_select );
        
        SA_panel_2.add(SA_label_consequence_selection);
        SA_panel_2.add(SA_consequence_selection);

        SA_panel_12.setLayout(new GridLayout( 1, 2 ) );
        SA_panel_12.add( SA_panel_1 );
        SA_panel_12.add(SA_panel_2);
        

        SA_panel_3.setLayout( new BorderLayout( ) );
        SA_panel_3a.add( SA_button_select_all );
        SA_panel_3a.add( SA_button_unselect_all ); 
        SA_panel_3.add( SA_panel_3a, BorderLayout.NORTH  );
        SA_panel_3.add( new JScrollPane( SA_table_single_causes ), BorderLayout.CENTER );
        
        SA_panel_4.add( SA_button_calculate );
        
        SA_panel_0.setLayout(new GridLayout(4,1));
        SA_panel_0.add( SA_panel_12 );
        SA_panel_0.add( SA_panel_3 );
        SA_panel_0.add( SA_panel_4 );
        
        SA_tab_control.add( "Parameters", SA_panel_0 );
        // Tab index 3. The truth table is added at index 1 and the results at index 2.
        GL_tab_control.add( "Sufficient Analysis", SA_tab_control );
        
        // listeners
        SA_button_select_all.addActionListener(this);
        SA_button_unselect_all.addActionListener(this);
        SA_button_calculate.addActionListener(this);
    }
    private void GR_ConstructPage()
    {
    	// No cause rows at start, so a plot before any New Cause gives every case x = -1.
    	GR_complex_causes_case_count = 0;
    	// Same construction as on the necessity page, so the indexes line up between the two
    	// pages.
    	GR_variable_names = new String[ (CD_table_column_count - 2) * 2 ];
    	for( int i = 0; i < (CD_table_column_count - 2)*2; i++ )
    	{
    		if( i < CD_table_column_count - 2 )
    			GR_variable_names[ i ] = CD_column_names[ i+2 ];
    		else
    			GR_variable_names[ i ] = "!" + CD_column_names[ i+4 - CD_table_column_count ];
    	}   	
    	

    	JLabel GR_label_consequence_selection = new JLabel("Select the variable of consequence ");
        GR_consequence_selection = new JComboBox(GR_variable_names);
        
        GR_button_new_cause = new JButton( "New Cause" );
        GR_button_delete_cause = new JButton( "Delete Cause" );
        
        GR_complex_causes_selection = new Boolean[GR_complex_causes_case_count][ GR_variable_names.length];

        for (int i = 0; i < GR_variable_names.length; i++)
        	for( int j = 0; j < GR_complex_causes_case_count; j++ )
        		GR_complex_causes_selection[ j ][ i ] = false;
        
        GR_model = new MyTableModel4( );
        GR_table_complex_causes = new JTable( GR_model );
        GR_table_complex_causes.setPreferredScrollableViewportSize( new Dimension(1000,50) );
        GR_table_complex_causes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        
        // These three are dispatched by label text in actionPerformed.
        JButton GR_button_export_graph = new JButton( "Export Graph" );
        JButton GR_button_plot = new JButton( "Plot" );
        JButton GR_button_export_data = new JButton( "Export Data" );

        
        JPanel GR_panel_1 = new JPanel( );
        JPanel GR_panel_2 = new JPanel( );
        JPanel GR_panel_2a = new JPanel( );

        JPanel GR_panel_3 = new JPanel( );
        JPanel GR_panel_3a = new JPanel( );
        JPanel GR_panel_4 = new JPanel( );
        JPanel GR_panel_12 = new JPanel();
        JPanel GR_panel_34 = new JPanel();
        
        
        JLabel GR_label_fuzzy_adjustment = new JLabel( "  Fuzzy Adjustment  " );
        GR_fuzzy_adjustment = new JTextField(FUZZY_ADJUSTMENT_INICIAL_VALUE, 10);
        
        
        // building
        GR_panel_2a.setLayout( new GridLayout(1, 2)) ;
        GR_panel_2a.add(GR_label_fuzzy_adjustment);
        GR_panel_2a.add(GR_fuzzy_adjustment);
        
        // settings
        GR_panel_1.setBorder(BorderFactory.createTitledBorder( "Consecuence" ));
        GR_panel_2.setBorder(BorderFactory.createTitledBorder( "Grapher" ));

        GR_panel_3.setBorder(BorderFactory.createTitledBorder( "Causes" ));
        GR_panel_4.setBorder(BorderFactory.createTitledBorder( "Graph" ));
        
        
        GR_panel_1.add( GR_label_consequence_selection );
        GR_panel_1.add( GR_consequence_selection );
        GR_panel_3.setLayout( new BorderLayout( ) );
        GR_panel_3a.add( GR_button_new_cause );
        GR_panel_3a.add( GR_button_delete_cause ); 
        GR_panel_3.add( GR_panel_3a, BorderLayout.NORTH  );
        GR_panel_3.add( new JScrollPane( GR_table_complex_causes ), BorderLayout.CENTER );
        GR_panel_2.add( GR_button_plot );
        GR_panel_2.add( GR_button_export_graph );
        GR_panel_2.add( GR_button_export_data );
        GR_panel_2.add( GR_panel_2a );
        GR_panel_2.setMinimumSize(new Dimension( 10, 100 ));
        
        // panel que dibuja la grafica y muestra el nombre de los casos bajo el raton
        class GR_panel_draw_class extends JPanel implements MouseMotionListener
        {
        	/**
        	 * Collects the names and coordinates of every case whose dot lies under the cursor,
        	 * joined with "; ".
        	 */
        	public String tool_tip_text = "";
        	int mouse_x = 0;
        	int mouse_y = 0;
        	int inicial_x = 40, inicial_y = 40;
        	public float long_x = 200, long_y = 200;
        	float marco = 3;
        	
			public GR_panel_draw_class( )
			{
				super( );
				addMouseMotionListener( this );
			}
			@Override
			public void mouseDragged( MouseEvent e )
			{
			}
			/**
			 * Recomputes each dot's pixel position with the same geometry paint used and tests a
			 * square of ±marco pixels. It relies on inicial_x, long_x and long_y from the last
			 * paint.
			 */
			@Override
			public void mouseMoved( MouseEvent me )
			{
				Dimension dimension = super.getSize( );
				tool_tip_text = "";
				for( int i = 0; i < GR_selected_case_count; i++ )
				{
						int cx = (int) ( GR_points[ 0 ][ i ] * long_x ) + inicial_x;
						int cy = (int) dimension.getHeight( ) - inicial_y - (int) ( GR_points[ 1 ][ i ]* long_y);

						if( me.getPoint( ).getX( ) <= cx + marco && 
							me.getPoint( ).getX( ) >= cx - marco &&
							me.getPoint( ).getY( ) <= cy + marco &&
							me.getPoint( ).getY( ) >= cy - marco
						  )
						{
							if( tool_tip_text.length( ) > 0 )
								tool_tip_text += "; ";  
							tool_tip_text += GR_selected_case_name.get( i ) + " { " + GR_points[ 0 ][ i ] + " , " + GR_points[ 1 ][ i ] + " }" ;
						}
				}
				mouse_x = (int) me.getPoint( ).getX( );
				mouse_y = (int) me.getPoint( ).getY( );
				repaint( );
			}

        	/**
        	 * Draws axes for 0..1 on both sides, the adjustment line, and one dot per plotted case
        	 * coloured by its position relative to that line.
        	 */
        	public void paint( Graphics g )
        	{
        		super.paint( g );
        		super.setBackground( new Color(255,255,255));
        		Dimension dimension = super.getSize( );
        		inicial_x = (int) ( 0.20 * dimension.getWidth( ) );
        		inicial_y = (int) ( 0.20 * dimension.getHeight( ) );
        		// Both axis lengths come from the height, so the plot is square and the hover and
        		// colour tests can use long_x and long_y interchangeably.
        		long_x = (int) ( 0.60 * dimension.getHeight( ) );
        		long_y = (int) ( 0.60 * dimension.getHeight( ) );
        		// eje vertical
        		g.drawLine( inicial_x, (int) dimension.getHeight( ) - inicial_y, inicial_x, ((int) dimension.getHeight( )-  inicial_y) - (int) long_y );
        		// eje horizontal
        		g.drawLine( inicial_x, (int) dimension.getHeight( ) - inicial_y, inicial_x + (int) long_x, (int) dimension.getHeight( ) - inicial_y );
        		
        		//eje y
        		g.drawString("Consequence", inicial_x/2, (int) (( (int) dimension.getHeight( ) - (int) long_y - inicial_y)/ (float) 2) );
        		//eje x
        		
        		g.drawString("Cause", (int)( long_x + inicial_x - 5 ), (int)dimension.getHeight( ) - inicial_y + inicial_y );
        		
        		// dibuja los valores de los ejes
        		for( float i = 0; i <= 1.00; i+= 0.20 )
        		{
        			g.drawString( String.valueOf( i ), inicial_x + (int) ( i * long_x ), (int) dimension.getHeight( ) - inicial_y + inicial_y/4 );
        			g.drawString( String.valueOf( i ), (int) ( inicial_x/1.50 ), (int) dimension.getHeight( ) - inicial_y - (int) ( i * long_y  ) );
        		}
        		

        		// Parsed on every repaint, so the line follows the field text without a new plot.
        		// Non-numeric text throws from inside paint.
        		float fuzzy_adjustment = Float.valueOf( GR_fuzzy_adjustment.getText( ) );
        		fuzzy_adjustment = fuzzy_adjustment * -1;
        		// dibuja las particiones
        		float x_0, y_0, x_1, y_1;
        		// Both branches draw the line y = x + t, where t is the field text value. With t =
        		// 0.1 it runs from (0, 0.1) to (0.9, 1); with t negative it runs from (-t, 0) to
        		// (1, 1+t).
        		if( fuzzy_adjustment < 0 )
        		{
        			x_0 = 0; y_0 = fuzzy_adjustment * long_y;
        			y_1 = - long_y;
        			x_1 = - long_x * ( -fuzzy_adjustment - 1 );
        		}
        		else
        		{
        			x_0 = fuzzy_adjustment * long_x;
        			y_0 = 0; 
        			x_1 = long_x; y_1 = long_x *( fuzzy_adjustment - 1 );
        		}
        		x_0 += inicial_x; x_1 += inicial_x; 
        		y_0 += (int) dimension.getHeight( ) - inicial_y; y_1 += (int) dimension.getHeight( ) - inicial_y; 
        		
        		 
        		g.drawLine( (int)x_0, (int)y_0, (int)x_1, (int)y_1 );
        		
        		// dibuja los puntos y los colores de estos
        		for( int i = 0; i < GR_selected_case_count; i++ )
        		{
        				// An x of -1 marks a case for which no cause row had any tick, so it is
        				// not drawn.
        				if( GR_points[ 0 ][ i ] != -1 )
        				{
        					int cx = (int) ( GR_points[ 0 ][ i ] * long_x ) + inicial_x, cy = (int) dimension.getHeight( ) - inicial_y - (int) ( GR_points[ 1 ][ i ]* long_y);
        					// Green is above the line by more than one dot radius in data units,
        					// blue is below it by more than that, and red is within. Example: t
        					// 0.1, point (0.5, 0.8): 0.8 exceeds 0.6 plus the margin, so the dot
        					// is green.
        					if( GR_points[1][ i ] > GR_points[ 0 ][ i ]  - fuzzy_adjustment + marco / long_y )
        					{
        						g.setColor( new Color(0,255,0) );
        					}
        					else if( GR_points[1][ i ] < GR_points[ 0 ][ i ] - fuzzy_adjustment - marco / long_y)
        					{
        						g.setColor( new Color(0,0,255) );
        					}
        					else
        					{
        						g.setColor( new Color(255,0,0) );
        					}
        					g.fillOval( (int)(cx-marco), (int) ( cy - marco ), 2 * (int) marco, 2 * (int) marco );
        				}
        		}
        		// dibuja el tool Tip;
        		g.setColor( new Color( 0, 0, 0 ) );
        		g.drawString( tool_tip_text, mouse_x, mouse_y );
        	}
        };
        
        GR_panel_draw = new GR_panel_draw_class();
        GR_panel_4.setLayout( new BorderLayout( ) );
        // The panel draws its own hover text, so it is painted unbuffered on each mouse move.
        GR_panel_draw.setDoubleBuffered( false );
        GR_panel_4.add( GR_panel_draw, BorderLayout.CENTER );
        
        
        
        GR_panel_12.setLayout( new GridLayout( 1, 2 ) );
        GR_panel_12.add( GR_panel_1 );
        GR_panel_12.add( GR_panel_2 );
        
        GR_panel_34.setLayout( new GridLayout( 1, 2 ) );
        GR_panel_34.add( GR_panel_3 );
        GR_panel_34.add( GR_panel_4 );
        
        
        // Tab index 4, where stateChanged decides whether to rebuild the page.
        JSplitPane GR_panel_0 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, GR_panel_12, GR_panel_34);
        
        // agregar el tab
        GL_tab_control.add( "Graph", GR_panel_0 );
        // listat de eventos
        
        GR_button_plot.addActionListener(this);
        GR_button_export_graph.addActionListener(this);
        GR_button_export_data.addActionListener(this);
        GR_button_new_cause.addActionListener(this);
        GR_button_delete_cause.addActionListener(this);
    }

    /**
     * Tab index 5. The text area shows LO_log_text, and clearing or saving works through the two
     * buttons.
     */
    private void LO_ConstructPage( )
    {
    	JPanel LO_panel_0 = new JPanel( );
    	JPanel LO_panel_1 = new JPanel( );
    	JPanel LO_panel_2 = new JPanel( );
    	LO_log_text_control = new JTextArea( 50, 50 );
    	JButton LO_button_save_log_as = new JButton( "Save Log As" );
    	JButton LO_button_clear_log = new JButton( "Clear Log" );
    		
    	LO_panel_1.setBorder(BorderFactory.createTitledBorder( "Log" ));
    	LO_panel_2.setBorder(BorderFactory.createTitledBorder( "Options" ));
    	
    	LO_panel_1.setLayout( new BorderLayout( ) );
    	LO_panel_1.add( new JScrollPane( LO_log_text_control ), BorderLayout.CENTER );
    	
    	LO_panel_2.add( LO_button_save_log_as  );
    	LO_panel_2.add( LO_button_clear_log );
    		
    	LO_panel_0.setLayout( new GridLayout( 2, 1 ) );
    	LO_panel_0.add( LO_panel_1 );
    	LO_panel_0.add( LO_panel_2 );
    	
    	LO_button_save_log_as.addActionListener(this);
    	LO_button_clear_log.addActionListener(this);
    		
    	GL_tab_control.add( "Log", LO_panel_0 );
    }

    private void DA_UpdatePage( )
    {
    	// Rebuilt from CD_column_names after any variable change, so combo index i stays equal to
    	// variable i.
    	DA_variable_selection.removeAllItems( );
    	for( int i = 0; i < CD_table_column_count - 2; i++ )
    	{
    		DA_variable_selection.addItem( CD_column_names[ i+2 ] );
    	}
    	
    }
    private void NA_UpdatePage()
    {
    	// Old results no longer match the new variable list, so the Results tab is dropped.
    	if( NA_tab_control.getTabCount( ) >= 2 )
    		NA_tab_control.remove( 1 );


    	// Ticks, the consequence choice and complex causes are all lost whenever the page is
    	// rebuilt.
    	NA_complex_causes_case_count = 0;
    	NA_variable_names = new String[ (CD_table_column_count - 2) * 2 ];
    	for( int i = 0; i < (CD_table_column_count - 2)*2; i++ )
    	{
    		if( i < CD_table_column_count - 2 )
    			NA_variable_names[ i ] = CD_column_names[ i+2 ];
    		else
    			NA_variable_names[ i ] = "!" + CD_column_names[ i+4 - CD_table_column_count ];
    	}
    	
        NA_consequence_selection.removeAllItems( );

        for( int i = 0; i < NA_variable_names.length; i++ )
        	NA_consequence_selection.addItem( NA_variable_names[ i ] );

        NA_single_causes_selection = new Boolean[NA_variable_names.length];

        for (int i = 0; i < NA_variable_names.length; i++)
        	NA_single_causes_selection[i] = false;
        
        NA_complex_causes_selection = new Boolean[NA_complex_causes_case_count][ NA_variable_names.length];

        for (int i = 0; i < NA_variable_names.length; i++)
        	for( int j = 0; j < NA_complex_causes_case_count; j++ )
        		NA_complex_causes_selection[ j ][ i ] = false;
        
        // The models read the newly assigned arrays; the structure event makes the tables pick up
        // the new column count.
        NA_model_1.fireTableStructureChanged( );
        NA_model_2.fireTableStructureChanged( );
    }

    private void SA_UpdatePage() {
        // Removes index 1 twice, once for "True Table" and once for "Results".
        if(SA_tab_control.getTabCount() >= 2) {
            SA_tab_control.remove(1);
            if(SA_tab_control.getTabCount() >= 2) 
                SA_tab_control.remove(1);
        }
        
        SA_variable_names = new String[CD_table_column_count-2];
                        
        for(int i = 0; i < CD_table_column_count-2; i++) {
            SA_variable_names[i] = CD_column_names[i+2];
        }
        SA_consequence_selection.removeAllItems();
        for(int i = 0; i < SA_variable_names.length; i++) {
            SA_consequence_selection.addItem(SA_variable_names[i]);
        }
        
        SA_single_causes_selection = new Boolean[SA_variable_names.length];
        for(int i = 0; i < SA_variable_names.length; i++) 
            SA_single_causes_selection[i] = false;
        
        SA_model_1.fireTableStructureChanged();
    }
    
    
    private void GR_UpdatePage() {
        // Clears the cause rows and the point count, so the panel draws no dots until the next
        // plot. The graph-lines actions call this first.
        GR_complex_causes_case_count = 0;
        GR_selected_case_count = 0;
        
        GR_variable_names = new String[(CD_table_column_count-2)*2];
        for(int i=0; i<(CD_table_column_count-2)*2; i++) {
            if(i < (CD_table_column_count - 2))
                GR_variable_names[i] = CD_column_names[i+2];
            else
                GR_variable_names[i] = "!" + CD_column_names[i+4-CD_table_column_count];
        }
        GR_consequence_selection.removeAllItems();
        for(int i = 0; i < GR_variable_names.length; i++) {
            GR_consequence_selection.addItem(GR_variable_names[i]);
        }

        GR_complex_causes_selection = new Boolean[GR_complex_causes_case_count][GR_variable_names.length];
        for(int i=0; i<GR_variable_names.length; i++) {
            for(int j=0; j<GR_complex_causes_case_count; j++) {
                GR_complex_causes_selection[j][i] = false;
            }
        }

        GR_model.fireTableStructureChanged();
    }
    
    
    private void LO_UpdatePage() {
        // Shows the stored log text, dropping anything typed into the area since it was last read
        // back.
        LO_log_text_control.setText(LO_log_text);
    }
    
    public static void main(String[] args) {
        // The frame shows itself from its constructor, so creating it is the whole start-up.
        new Organizacion(NAME_OF_PROGRAM + " - [ " + name_of_project + " ]");
    }
    
    /**
     * Branches are tried in order. Labels shared by several buttons ("Calculate", "Select All",
     * "New Cause", "Copy All Lines", "Graph Selected Lines") must be matched by source, and the
     * result-tab buttons are compared with the fields holding the current instances.
     */
    public void actionPerformed(ActionEvent e) 
    {
        //Buttons on Data Adquisition section
        if(e.getActionCommand().equals("New Variable")) {
            DA_action_new_variable();
        }

        else if(e.getActionCommand().equals("New Case")) {
            DA_action_new_case();
        }

        else if(e.getActionCommand().equals("Delete Variable")) {
            DA_action_delete_variable();
        }

        else if(e.getActionCommand().equals("Delete Case")) {
            DA_action_delete_case();
        }

        else if (e.getActionCommand().equals("Change Project Name")) {
            DA_action_change_project_name();
        }        

        else if(e.getActionCommand().equals("New Project")) {
            DA_action_new_project();
        }

        else if(e.getActionCommand().equals("Open Project")) {
            DA_action_open_project();
        }
        
        else if(e.getActionCommand().equals("Save Project")) {
            DA_action_save_project();
        }
        
        else if(e.getActionCommand().equals("Save Project As...")) {
            DA_action_save_project_as();
        }

        else if(e.getActionCommand().equals("Export Project")) {
            DA_action_export_project();
        }

        else if(e.getActionCommand().equals("Exit")) {
            DA_action_exit_project();
        }
        
        else if(e.getActionCommand().equals("Copy All")) {
            DA_action_copy_all();
        }

        else if(e.getActionCommand().equals("Convert All")) {
            DA_action_convert_all();
        }
        
        else if(e.getActionCommand().equals("Convert")) {
            // Passes -1 when the combo is empty, and DA_action_convert ignores -1.
            DA_action_convert(DA_variable_selection.getSelectedIndex());
        }
        
        else if (e.getActionCommand().equals("Add Point")) {
            DA_action_add_point();
        }
        
        else if (e.getActionCommand().equals("Delete Selected Point")) {
            DA_action_delete_selected_point();
        }
        
        else if (e.getActionCommand().equals("Delete All Points")) {
            DA_action_delete_all_points();
        }
        
        else if (e.getActionCommand().equals("Import Points")) {
            DA_action_import_points();
        }
        
        else if (e.getActionCommand().equals("Export Points")) {
            DA_action_export_points();
        }
    
        else if (e.getActionCommand().equals("Filter Case")) {
            CD_action_filter_case();
        }
        

        //Buttons on Complex Causes section
        else if(e.getSource() == NA_button_select_all) {
            NA_action_select_all();
        }
        
        else if(e.getSource() == NA_button_unselect_all) {
            NA_action_unselect_all();
        }

        else if(e.getSource() == NA_button_new_cause) {
            NA_action_new_cause();
        }

        else if(e.getSource() == NA_button_delete_cause) {
            NA_action_delete_cause();
        }

        else if(e.getSource() == NA_button_calculate) {
            NA_action_calculate();
        }

        
        //Buttons on Single Causes section
        else if(e.getSource() == SA_button_calculate) {
            SA_action_calculate();
        }

        else if(e.getSource() == SA_button_select_all) {
            SA_action_select_all();
        }

        else if(e.getSource() == SA_button_unselect_all) {
            SA_action_unselect_all();
        }


        //Buttons on Graphs section
        else if(e.getSource() == GR_button_new_cause) {
            GR_action_new_cause();
        }

        else if(e.getSource() == GR_button_delete_cause) {
            GR_action_delete_cause();
        }
        
        
        //Buttons on Log section
        else if(e.getActionCommand().equals("Save Log As")) {
            LO_action_save_log_as();
        }
        
        else if(e.getActionCommand().equals("Clear Log")) {
            LO_action_clear_log();
        }
        
        else if(e.getActionCommand().equals("Plot")) {
            GR_action_plot();
        }
        
        else if(e.getActionCommand().equals("Export Graph")) {
            GR_action_export_graph();
        }
        
        else if(e.getActionCommand().equals("Export Data")) {
            GR_action_export_data();
        }
        
        else if(e.getSource() == NA_button_copy_selected_lines) {
            NA_action_copy_line(false);
        }
        
        else if(e.getSource() == NA_button_graph_selected_lines) {
            NA_action_graph_selected_lines();
        }
        
        else if(e.getSource() == NA_button_copy_all_lines) {
            NA_action_copy_line(true);
        }
        
        else if(e.getSource() == SA_button_filter_1) {
            SA_action_filter_1();
        }
        
        else if(e.getSource() == SA_button_filter_2) {
            SA_action_filter_2();
        }
        
        else if(e.getSource() == SA_button_calculate_final) {
            SA_action_calculate_final();
        }
        
        else if(e.getSource() == SA_button_graph_selected_lines) {
            SA_action_graph_selected_lines();
        }
        
        else if(e.getSource() == SA_button_copy_all_lines) {
            SA_action_copy_line();
        }
        
        else if(e.getActionCommand().equals("About us...")) {
            GL_action_about_us();
        }
        
        else if(e.getActionCommand().equals("Manual")) {
            GL_action_howtouse();
        }
    }
    
    /**
     * Entering tab 1, 2, 3 or 4 without variables shows a message and selects tab 0, which fires
     * this listener again with no matching branch. Tabs 2 to 4 are rebuilt only when their stored
     * names differ from CD_column_names.
     */
    public void stateChanged(ChangeEvent e) {
        if(e.getSource() == GL_tab_control && GL_tab_control.getSelectedIndex() == 2) {
            if((CD_table_column_count-2) <= 0) {
                JOptionPane.showMessageDialog(this, "They are no information.", "Information", JOptionPane.INFORMATION_MESSAGE);
                GL_tab_control.setSelectedIndex(0);
                return;
            }
            boolean is_change = false;
            // The entries were copied from CD_column_names by reference, so the != test below
            // finds a names array replaced by an edit or a load. A length change means variables
            // were added or removed.
            if(NA_variable_names.length == (CD_table_column_count-2)*2) {
                for(int i=0; i<CD_table_column_count-2; i++) {
                    if(NA_variable_names[i] != CD_column_names[i+2]) {
                        is_change = true;
                        break;
                    }
                }
            }
            else
                is_change = true;
            
            if(is_change)
                NA_UpdatePage();
        }
        
        else if(e.getSource() == GL_tab_control && GL_tab_control.getSelectedIndex() == 3) {
            if((CD_table_column_count-2) <= 0) {
                JOptionPane.showMessageDialog(this, "They are no information.", "Information", JOptionPane.INFORMATION_MESSAGE);
                GL_tab_control.setSelectedIndex(0);
                return;
            }        
                    
            boolean is_change = false;
            if(SA_variable_names.length == CD_table_column_count-2){
                for(int i=0; i<CD_table_column_count-2; i++) {
                    if(SA_variable_names[i] != CD_column_names[i+2]) {
                        is_change = true;
                        break;
                    }
                }
            }
            else
                is_change = true;

            if(is_change)
                SA_UpdatePage();
        }
        else if(e.getSource() == GL_tab_control && GL_tab_control.getSelectedIndex() == 4) {
            if((CD_table_column_count-2) <= 0) {
                JOptionPane.showMessageDialog(this, "They are no information.", "Information", JOptionPane.INFORMATION_MESSAGE);
                GL_tab_control.setSelectedIndex(0);
                return;
            }

            boolean is_change = false;
            if(GR_variable_names.length == (CD_table_column_count-2)*2) {
                for(int i=0; i<CD_table_column_count-2; i++) {
                    if(GR_variable_names[i] != CD_column_names[i+2]) {
                        is_change = true;
                        break;
                    }
                }
            }
            else
                is_change = true;
            
            if(is_change)
                GR_UpdatePage();
        }
        
        else if(e.getSource() == GL_tab_control && GL_tab_control.getSelectedIndex() == 1) {
            if((CD_table_column_count-2) <= 0) {
                JOptionPane.showMessageDialog(this, "They are no information.", "Information", JOptionPane.INFORMATION_MESSAGE);
                GL_tab_control.setSelectedIndex(0);
                return;
            }
        }
    }
    
    /**
     * Cancelling the name dialog keeps the current project untouched. Confirming it empties the
     * data and refreshes the Data tab combo.
     */
    private void DA_action_new_project() {
        if(DA_action_change_project_name()){
            RestoreAll();
            DA_UpdatePage();
        }
    }
    
    /**
     * Clears cases, variables, analysis selections and result tabs. The curve points and
     * LO_log_text are kept, and the last call shows the kept log again.
     */
    private void RestoreAll(){
        //Data Adquisition
        CD_column_names = new String[] {"Case", "Name"};

        // Zero rows, so every table model reports no rows after the structure events below.
        data = new Object[0][];
        data_o = new Object[0][];
        
        CD_table_column_count = 2;
        CD_table_case_count = 0;
        
        first_save = false;
        // Uses the current project name, so the next Save asks for a path again because first_save
        // is false.
        name_of_file = name_of_project + PROGRAM_FILE_EXTENSION;

        CD_table_model.fireTableStructureChanged();
        DA_table_model.fireTableStructureChanged();
        
        //Complex Causes
        if(NA_tab_control.getTabCount() >= 2)
            NA_tab_control.remove(1);
              
        NA_complex_causes_case_count = 0;

        NA_consequence_selection.removeAllItems();

        NA_model_1.fireTableStructureChanged();
        NA_model_2.fireTableStructureChanged();

        NA_fuzzy_adjustment.setText(FUZZY_ADJUSTMENT_INICIAL_VALUE);
        NA_benchmark_proportion.setText(BENCHMARK_PROPORTION_INICIAL_VALUE);
        
        //Single Causes
        if(SA_tab_control.getTabCount() >= 2) 
            SA_tab_control.remove(1);

        if(SA_tab_control.getTabCount() >= 2) 
            SA_tab_control.remove(1);

        SA_consequence_selection.removeAllItems();
        
        SA_single_causes_selection_count = 0;

        SA_model_1.fireTableStructureChanged();

        SA_fuzzy_adjustment.setText(FUZZY_ADJUSTMENT_INICIAL_VALUE);
        SA_benchmark_proportion.setText(BENCHMARK_PROPORTION_INICIAL_VALUE);
            
        SA_data_column_count = 0;
        SA_data_row_count = 0;
        
        //Graphs
        GR_complex_causes_case_count = 0;

        GR_consequence_selection.removeAllItems();

        GR_model.fireTableStructureChanged();

        GR_selected_case_count = 0;
        
        //LOG
        LO_UpdatePage();
    }
    
    private void DA_action_open_project() {
        JFileChooser file_chooser = new JFileChooser();

        int result = file_chooser.showOpenDialog(this);

        if(result == JFileChooser.APPROVE_OPTION) {
            // The old project is cleared and the Data tab shown before the file is read.
            RestoreAll();
            GL_tab_control.setSelectedIndex(0);
            if(open_proces(file_chooser.getSelectedFile().getAbsolutePath())) {
                // Only after a successful read is the path remembered, so Save then overwrites the
                // opened file.
                first_save = true;
                name_of_file = file_chooser.getSelectedFile().getAbsolutePath();
                DA_UpdatePage();
            }
        }
    }
    
    /**
     * The first save of a project always goes through the chooser; later saves reuse name_of_file.
     */
    private void DA_action_save_project() {
        if(first_save)
            save_proces(name_of_file);
        else
            DA_action_save_project_as();
    }
    
    private void DA_action_save_project_as() {
        JFileChooser file_chooser = new JFileChooser("aaa");
        file_chooser.setSelectedFile(new File(name_of_file));
        
        int result = file_chooser.showSaveDialog(this);
        if(result == JFileChooser.APPROVE_OPTION) {
            save_proces(file_chooser.getSelectedFile().getAbsolutePath());
            // The chosen path becomes the project file and Save uses it from then on.
            first_save = true;
            name_of_file = file_chooser.getSelectedFile().getAbsolutePath();
        }
    }
    
    /**
     * Ends the program without asking about unsaved changes; both Exit and window closing land
     * here.
     */
    private void DA_action_exit_project() {
        System.exit(0);
    }

    /**
     * Asks which parts to include, then writes an Excel workbook with one sheet per ticked part.
     * Nothing is written if either dialog is cancelled.
     */
    private void DA_action_export_project() {
        JPanel panel = new JPanel();
        // Matches the four check boxes created below, which are tested by index 0 to 3.
        final int LIST_OF_OBJECTS_COUNT = 4;

        String[] export_type = {"MS Excel"};
        JComboBox export_type_select = new JComboBox(export_type);

        JCheckBox[] list_of_objects = new JCheckBox[LIST_OF_OBJECTS_COUNT];

        list_of_objects[0] = new JCheckBox("Project Information");

        list_of_objects[1] = new JCheckBox("Data");

        list_of_objects[2] = new JCheckBox("Converted Data");

        list_of_objects[3] = new JCheckBox("Log");

        for(int i=0; i<LIST_OF_OBJECTS_COUNT; i++) {
            panel.add(list_of_objects[i]);
        }
        panel.add(export_type_select);

        int result = JOptionPane.showOptionDialog(
            this,                                                                 //Parent Component
            new Object[]{"Select the needed items which will be exported, and click OK to export.", new JScrollPane(panel)},  //Message
            "Export Project",                                                     //Title
            JOptionPane.OK_CANCEL_OPTION,                                         //Buttons shown
            JOptionPane.QUESTION_MESSAGE,                                         //Type of message
            null,                                                                 //Icon
            null,                                                                 //Options
            null                                                                  //Initial value
        );

        if(result == JOptionPane.OK_OPTION) {
            JFileChooser file_chooser = new JFileChooser("aaa");
            file_chooser.setSelectedFile(new File(name_of_project + ".xls"));

            int result1 = file_chooser.showSaveDialog(this);
            // Only export type index 0 exists, so any approved path leads to the workbook.
            if(result1 == JFileChooser.APPROVE_OPTION && export_type_select.getSelectedIndex() == 0) {
                HSSFWorkbook output = new HSSFWorkbook();
                if(list_of_objects[0].isSelected()) {
                    HSSFSheet Sheet_project_info = output.createSheet("Project Information");
                    HSSFRow fila_0 = Sheet_project_info.createRow(0);
                    HSSFRow fila_1 = Sheet_project_info.createRow(1);

                    HSSFCell celda_0 = fila_0.createCell(0);
                    HSSFCell celda_1 = fila_1.createCell(0);

                    celda_0.setCellValue(new HSSFRichTextString("Name of project: " + name_of_project));
                    celda_1.setCellValue(new HSSFRichTextString("Project file: " + name_of_file));
                }
                if(list_of_objects[1].isSelected()) {
                    HSSFSheet Sheet_project_data = output.createSheet("Data");
                    HSSFRow fila_0 = Sheet_project_data.createRow(0);

                    // The header skips "Case" because data_o has no flag column, and header cell
                    // i-1 aligns with data_o column i-1.
                    for(int i=1; i<CD_table_column_count; i++) {
                        HSSFCell celda_i = fila_0.createCell(i-1);
                        celda_i.setCellValue(new HSSFRichTextString(CD_column_names[i]));
                    }

                    for(int i=0; i<CD_table_case_count; i++) {
                        HSSFRow fila_i = Sheet_project_data.createRow(i+1);

                        for(int j=0; j<CD_table_column_count-1; j++) {
                            HSSFCell celda_j = fila_i.createCell(j);
                            celda_j.setCellValue(new HSSFRichTextString(data_o[i][j].toString()));
                        }
                    }
                }
                if(list_of_objects[2].isSelected()) {
                    HSSFSheet Sheet_project_converted_data = output.createSheet("Converted Data");

                    HSSFRow fila_0 = Sheet_project_converted_data.createRow(0);

                    // This sheet includes the flag and name columns. Every cell is written as text
                    // through toString, including the numbers.
                    for(int i=0; i<CD_table_column_count; i++) {
                        HSSFCell celda_i = fila_0.createCell(i);
                        celda_i.setCellValue(new HSSFRichTextString(CD_column_names[i]));
                    }

                    for(int i=0; i<CD_table_case_count; i++) {
                        HSSFRow fila_i = Sheet_project_converted_data.createRow(i+1);

                        for(int j=0; j<CD_table_column_count; j++) {
                            HSSFCell celda_j = fila_i.createCell(j);
                            celda_j.setCellValue(new HSSFRichTextString(data[i][j].toString()));
                        }
                    }
                }
                // The whole log goes into a single cell of the first row.
                if(list_of_objects[3].isSelected()) {
                    HSSFSheet Sheet_project_log = output.createSheet("Log");
                    HSSFRow fila_0 = Sheet_project_log.createRow(0);
                    
                    HSSFCell celda_0 = fila_0.createCell(0);
                    celda_0.setCellValue(new HSSFRichTextString(LO_log_text));
                }

                // The try-with-resources closes the stream after writing or on failure.
                try (
                    FileOutputStream file = new FileOutputStream(file_chooser.getSelectedFile().getAbsolutePath())) {
                    output.write(file);
                }
                catch(Exception e) {
                    JOptionPane.showMessageDialog(
                            this,
                            "Can't create the file",
                            "Error",
                            JOptionPane.ERROR_MESSAGE
                    );
                }

            }
        }
    }

  /**
   * Grows data and data_o by one row, copying the old rows into the new arrays. The new case gets
   * a cleared flag, the entered name and 0 for every variable.
   */
  private void DA_action_new_case(){
  
    JTextField ctrl_name_new_case = new JTextField();
    ctrl_name_new_case.setText("default");
    
    // configuration window for new case
    int result = JOptionPane.showOptionDialog(this, 
      new Object[] { "Enter the name of the new case", ctrl_name_new_case},
      "Input",
      JOptionPane.OK_CANCEL_OPTION, 
      JOptionPane.QUESTION_MESSAGE,null, null, null);

    // Cancel or an empty name leaves both arrays unchanged.
    if(result == JOptionPane.OK_OPTION && ctrl_name_new_case.getText().length() > 0){

      // The copies keep the old rows while the fields are replaced by larger arrays.
      Object temp_object_1[][] = new Object[CD_table_case_count][CD_table_column_count]; // info matrix
      Object temp_object_2[][] = new Object[CD_table_case_count][CD_table_column_count-1];// output matrix
      // temporal matrices to save information
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count; j++)  temp_object_1[i][j] = data[i][j];
      }
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count-1; j++)  temp_object_2[i][j] = data_o[i][j];
      }
      
      // update real matrix
      data = new Object[CD_table_case_count + 1][CD_table_column_count];
      data_o = new Object[CD_table_case_count + 1][CD_table_column_count-1];
      // from temporal matrices to real one
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count; j++)  data[i][j] = temp_object_1[i][j];
      }
      for(int i = 0; i < CD_table_case_count; i++){ 
        for(int j = 0; j < CD_table_column_count-1; j++)  data_o[i][j] = temp_object_2[i][j];
      }

      // filling the values of the last case
      data[CD_table_case_count][0] = false;
      // A new case starts unselected, so analyses skip it until its flag is ticked or a filter
      // sets it.
      data[CD_table_case_count][1] = ctrl_name_new_case.getText();
      // Both arrays hold the same name, which is column 1 of data and column 0 of data_o.
      data_o[CD_table_case_count][0] = data[CD_table_case_count][1];
      for(int i = 2; i < CD_table_column_count; i++){ 
        data[CD_table_case_count][i] = new Float(0);
        data_o[CD_table_case_count][i-1] = new Float(0);
      }
      
      // update the total number of cases
      CD_table_case_count++;
      
      // configure the two tables
      CD_table_model.fireTableStructureChanged();
      DA_table_model.fireTableStructureChanged();
    }
  }

  
  
  /// cases template /// 

  
  private void DA_action_delete_case(){
  
    // Column 0 holds the tick from the dialog and column 1 the case name. The local model below
    // edits only this array.
    Object temp[][] = new Object[CD_table_case_count][2];
    
    // save name of the cases inside matrix 'temp'
    for(int i = 0; i < CD_table_case_count; i++){ 
      temp[i][0] = false; temp[i][1] = data[i][1];
    }
    
    
    /// delete case view ///


    class MyTableModel1 extends DefaultTableModel {
    
      public int getColumnCount(){

        return 2;
      }
      public int getRowCount() {
        return temp.length;
      }

      public String getColumnName(int col) {
        if(col == 0) return "Case";
        else return "Name";
      }
    
      public Object getValueAt(int row, int col) {
        return temp[row][col];
      }
    
      public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
      }

      // only the selection column can be edited
      public boolean isCellEditable(int row, int col){
        if(col == 0){
          return true;
        }else{    return false;   }
      }

      // update the cell value
      public void setValueAt(Object value, int row, int col) {
        temp[row][col] = value;
        fireTableCellUpdated(row, col);
      }
    } /// end of MyTableModel1 ///

    // setup table
    MyTableModel1 modelo = new MyTableModel1();
    JTable table = new JTable(modelo);
    table.setPreferredScrollableViewportSize(new Dimension(100, 200));    

    // configure the window to delete cases
    int result = JOptionPane.showOptionDialog(this,
      new Object[] { "Select the cases and click OK to delete.", new JScrollPane(table) },
      "Delete case",
      JOptionPane.OK_CANCEL_OPTION,
      JOptionPane.QUESTION_MESSAGE,null, null, null);
  
    // Counts rows already removed, because each removal moves later cases up by one.
    int cantidad_eliminada = 0;

    if(result == JOptionPane.OK_OPTION){
      // Example: cases c0 to c3 with c1 and c3 ticked. c1 is removed from index 1, then c3 is
      // found at 3-1 = 2, leaving c0 and c2.
      for(int i = 0; i < temp.length; i++){
        
        // if the case must be deleted
        if(temp[i][0].toString().equals("true")){
        
          // move all following cases up
          for(int j = i - cantidad_eliminada; j < CD_table_case_count - 1 ; j++){
            // Row arrays are moved by reference, which shifts every later case up over the removed
            // one.
            data[j] = data[j+1];
            data_o[j] = data_o[j+1];
          }
          
          // delete last case
          Object temp_object_1[][] = new Object[CD_table_case_count-1][CD_table_column_count];
          Object temp_object_2[][] = new Object[CD_table_case_count-1][CD_table_column_count-1];
          
          // copy the remaining cases to temporal matrices
          for(int j = 0; j < CD_table_case_count - 1 ; j++){ 
            temp_object_1[j] = data[j];
            temp_object_2[j] = data_o[j];
          }
          
          data = new Object[CD_table_case_count - 1][CD_table_column_count];
          data_o = new Object[CD_table_case_count - 1][CD_table_column_count-1];  
           
          for(int j = 0; j < CD_table_case_count - 1 ; j++){ 
            data[j] = temp_object_1[j]; 
            data_o[j] = temp_object_2[j];
          }

          CD_table_case_count--;
          cantidad_eliminada++;
        }
      }

      // updates the tables
      CD_table_model.fireTableStructureChanged();
      DA_table_model.fireTableStructureChanged();
    }
  }

  
  /// filter cases template ///

  private void CD_action_filter_case(){    
  
    // Up to three comparisons, joined by the two relation combos. The third row has no relation
    // combo.
    final int FILTER_CASE_MAX_COUNT = 3;
    final String[] condition_values = {"<", "=" , ">"};
    final String[] relation_values = {"NOTHING", "AND", "OR"};

    // declare the controls
    JComboBox[] variable = new JComboBox[FILTER_CASE_MAX_COUNT];
    JComboBox[] condition = new JComboBox[FILTER_CASE_MAX_COUNT];
    JComboBox[] relation = new JComboBox[FILTER_CASE_MAX_COUNT - 1];
    JTextField[] value = new JTextField[FILTER_CASE_MAX_COUNT];
    
    String[] variable_values = new String[CD_table_column_count-2];
 
    // get variable names
    for(int i = 0; i < CD_table_column_count - 2; i++){
      variable_values[i] = CD_column_names[i+2];
    }

    // declare single controls
    for(int i = 0; i < FILTER_CASE_MAX_COUNT; i++){
      variable[i] = new JComboBox(variable_values);
      condition[i] = new JComboBox(condition_values);
      // Indexes 0 and 1 get relation combos; index 2 is the last row and needs none.
      if(i != 2) relation[i] = new JComboBox(relation_values);
      value[i] = new JTextField(3);
    }
    
    // setup the JPanel
    JPanel panel = new JPanel();
    panel.setLayout(new GridLayout(FILTER_CASE_MAX_COUNT + 1,4));
    panel.add(new JLabel("Variable"));
    panel.add(new JLabel("Condition"));
    panel.add(new JLabel("Value"));
    panel.add(new JLabel("Relation"));
    for(int i = 0; i < FILTER_CASE_MAX_COUNT; i++){
      panel.add(variable[i]);
      panel.add(condition[i]);
      panel.add(value[i]);
      if(i != 2) panel.add(relation[i]);
    }

    // The dialog is only shown when there is at least one variable and one case.
    if(CD_table_column_count - 2 >= 1 && CD_table_case_count >= 1){
      
      // configure the window for filter case
      int result = JOptionPane.showOptionDialog(this,
        new Object[] { "Select the configuration and click OK to filter.", new JScrollPane(panel) },
        "Filter Case",
        JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.QUESTION_MESSAGE,null, null, null);

      if(result == JOptionPane.OK_OPTION){
        boolean parcial_conditions[][] = new boolean [CD_table_case_count][FILTER_CASE_MAX_COUNT];
        // all cases
        for(int i = 0; i < CD_table_case_count; i++){
          // partial conditions
          for(int j = 0; j < FILTER_CASE_MAX_COUNT; j++){

            float c_value;
            // An empty value field counts as 0.
            if(value[j].getText().length() > 0) c_value = (new Float(value[j].getText())).floatValue();
            else  c_value = 0;
            // Reads the membership column: variable index plus 2.
            float i_value = (new Float(data[i][variable[j].getSelectedIndex() + 2].toString())).floatValue();
            switch(condition[j].getSelectedIndex()){
              // <
              case 0:
                if(i_value < c_value) parcial_conditions[i][j] = true;
                else  parcial_conditions[i][j] = false;
                break;
              // =
              case 1:
                if(i_value == c_value) parcial_conditions[i][j] = true;
                else parcial_conditions[i][j] = false;
                break;
              // >
              case 2:
                if(i_value > c_value) parcial_conditions[i][j] = true;
                else parcial_conditions[i][j] = false;
                break;
            }
          }
        }
        final int NOTHING = 0, AND = 1, OR = 2;
        int r1 = relation[0].getSelectedIndex();
        int r2 = relation[1].getSelectedIndex();
        // The result replaces each case's selection flag. & binds tighter than |, so AND then OR
        // is (v1&v2)|v3 and OR then AND is v1|(v2&v3). Example: v1 true, v2 false, v3 true with
        // AND, OR gives true.
        for(int i = 0; i < CD_table_case_count; i++){
          boolean v1 = parcial_conditions[i][0];
          boolean v2 = parcial_conditions[i][1];
          boolean v3 = parcial_conditions[i][2];
          // When the first relation is NOTHING, condition 1 counts only if the second is NOTHING
          // too; otherwise conditions 2 and 3 decide.
          if(r1 == AND && r2 == OR){
            data[i][0] = v1 & v2 | v3;
          }else if(r1 == AND && r2 == AND){
            data[i][0] = v1 & v2 & v3;
          }else if(r1 == AND && r2 == NOTHING){
            data[i][0] = v1 & v2;
          }else if(r1 == OR && r2 == OR){
            data[i][0] = v1 | v2 | v3;
          }else if(r1 == OR && r2 == AND){
            data[i][0] = v1 | v2 & v3;
          }else if(r1 == OR && r2 == NOTHING){
            data[i][0] = v1 | v2;
          }else if(r1 == NOTHING && r2 == OR){
            data[i][0] = v2 | v3;
          }else if(r1 == NOTHING && r2 == AND){
            data[i][0] = v2 & v3;
          }else if(r1 == NOTHING && r2 == NOTHING){
            data[i][0] = v1; 
          }
        }
        // update table
        CD_table_model.fireTableDataChanged();
      }
    }else{    JOptionPane.showMessageDialog(this, "They are no information to filter.", "Information", JOptionPane.INFORMATION_MESSAGE);    }
  }

  
  /// new variable ///

  
  private void DA_action_new_variable(){
  
    // The variable name is taken from this field; an empty name is refused.
    JTextField ctrl_name_new_variable = new JTextField();
    ctrl_name_new_variable.setText("default");
    
    // configuration window for new variable
    int result = JOptionPane.showOptionDialog(this, 
      new Object[] { "Enter the name of the new variable", ctrl_name_new_variable},
      "Input",
      JOptionPane.OK_CANCEL_OPTION, 
      JOptionPane.QUESTION_MESSAGE,null, null, null);

    if(result == JOptionPane.OK_OPTION && ctrl_name_new_variable.getText().length() > 0){

      // local temporal variable
      String[] tmp = new String[CD_table_column_count];
      // copy variable names
      for(int i = 0; i < CD_table_column_count; i++) tmp[i] = CD_column_names[i];
      // update dimensions
      CD_column_names = new String[CD_table_column_count+1];
      // resume variable names
      for(int i = 0; i < CD_table_column_count; i++) CD_column_names[i] = tmp[i];
      
      // filling new variable
      CD_column_names[CD_table_column_count] = ctrl_name_new_variable.getText();      

      // setup new column
      CD_table_model.addColumn(ctrl_name_new_variable.getText());
      // addColumn fires the structure change. The overridden getColumnCount still takes the count
      // from CD_column_names.
      DA_table_model.addColumn(ctrl_name_new_variable.getText());
            
      // Old cell values are parked here while both arrays are replaced by ones a column wider.
      Object temp_object_1[][] = new Object[CD_table_case_count][CD_table_column_count]; // primary data matrix
      Object temp_object_2[][] = new Object[CD_table_case_count][CD_table_column_count-1];// primary output matrix
      // from real matrix to temporal ones
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count; j++) temp_object_1[i][j] = data[i][j];            
      }
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count-1; j++) temp_object_2[i][j] = data_o[i][j];   
      }
      
      // update real matrix
      data = new Object[CD_table_case_count][CD_table_column_count+1];
      data_o = new Object[CD_table_case_count][CD_table_column_count];
      // from temporal matrices to real ones
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count; j++){ 
          data[i][j] = temp_object_1[i][j];
        }
      }
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count-1; j++){ 
          data_o[i][j] = temp_object_2[i][j];
        }
      }      
 
      // filling the new variable for every case
      for(int i = 0; i < CD_table_case_count; i++){ 
        // The new variable is 0 in both the raw and the membership array for every case.
        data[i][CD_table_column_count] = new Float(0);
        data_o[i][CD_table_column_count-1] = new Float(0);
      }

      // update the total number of columns
      CD_table_column_count++;
      
      // update all
      DA_UpdatePage();
    }
  }
  
  
  /// variable deletion form ///

  private void DA_action_delete_variable(){
  
    // One row per variable: column 0 the tick, column 1 the name (CD_column_names index i+2).
    Object temp[][] = new Object[CD_table_column_count-2][2];
    
    // add the names of variables
    for(int i = 2; i < CD_table_column_count; i++){ 
      temp[i-2][0] = false;
      temp[i-2][1] = CD_column_names[i];
    }
    
    /// variables deletion view ///
    
    class MyTableModel1 extends DefaultTableModel {
    
      public int getColumnCount(){

        return 2;
      }
      public int getRowCount() {
        return temp.length;
      }

      public String getColumnName(int col) {
        if(col == 0) return "Variable";
        else return "Name";
      }
    
      public Object getValueAt(int row, int col) {
        return temp[row][col];
      }
    
      public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
      }

      // only the selection column can be edited
      public boolean isCellEditable(int row, int col){
        if(col == 0){
          return true;
        }else{    return false;   }
      }

      // update the cell value
      public void setValueAt(Object value, int row, int col) {
        temp[row][col] = value;
        fireTableCellUpdated(row, col);
      }
    } /// end of MyTableModel1 ///

    // setup table
    MyTableModel1 modelo = new MyTableModel1();
    JTable table = new JTable(modelo);
    table.setPreferredScrollableViewportSize(new Dimension(100, 200));    

    // configure the window to delete variables
    int result = JOptionPane.showOptionDialog(this,
      new Object[] { "Select the variable and click OK to delete.", new JScrollPane(table) },
      "Delete variable",
      JOptionPane.OK_CANCEL_OPTION,
      JOptionPane.QUESTION_MESSAGE,null, null, null);
  
    // number of deleted variables
    int cantidad_eliminada = 0;

    if(result == JOptionPane.OK_OPTION){

      // Example: A, B, C at columns 2, 3, 4 with A and C ticked. A goes from column 2, then C is
      // found at 2+2-1 = 3.
      for(int i = 0; i < temp.length; i++){        
        // if the variable must be deleted
        if(temp[i][0].toString().equals("true")){
        
          // deletes the variable name
          for(int j = i + 2 - cantidad_eliminada; j < CD_table_column_count - 1 ; j++){
            // Shifts later names left over the deleted one before the array is shortened.
            CD_column_names[j] = CD_column_names[j+1];
          }
          
          // saves all the names in a temporal matrix
          String[] temp_string = new String[CD_table_column_count - 1];
          
          for(int j = 0; j < CD_table_column_count - 1 ; j++){
            temp_string[j] = CD_column_names[j];
          }
          
          // shrink the names array
          CD_column_names = new String[CD_table_column_count - 1];

          for(int j = 0; j < CD_table_column_count - 1 ; j++){
            CD_column_names[j] = temp_string[j];
          }

          // copy data (primary matrix) && data_o (output matrix)
          Object temp_object_1[][] = new Object[CD_table_case_count][CD_table_column_count];
          Object temp_object_2[][] = new Object[CD_table_case_count][CD_table_column_count-1];
          
          // copy values of the primary matrix
          for(int ii = 0; ii < CD_table_case_count; ii++){
            for(int jj = 0; jj < CD_table_column_count; jj++){
              temp_object_1[ii][jj] = data[ii][jj];
            }
          }
          // copy values of the output matrix
          for(int ii = 0; ii < CD_table_case_count; ii++){
            for(int jj = 0; jj < CD_table_column_count - 1; jj++){ 
              temp_object_2[ii][jj] = data_o[ii][jj];
            }
          }
          
          // now delete the column
          data = new Object[CD_table_case_count][CD_table_column_count - 1];
          data_o = new Object[CD_table_case_count][CD_table_column_count - 2];
          
          // primary matrix
          for(int ii = 0; ii < CD_table_case_count; ii++){
            // Copies every column except the deleted one, moving later columns one place left.
            for(int jj = 0; jj < CD_table_column_count; jj++){
              // discard the column
              if(jj < i + 2 - cantidad_eliminada){
                data[ii][jj] = temp_object_1[ii][jj];
              }else if(jj > i + 2 - cantidad_eliminada){
                data[ii][jj-1] = temp_object_1[ii][jj];
              }
            }
          }

          // output matrix 
          for(int ii = 0; ii < CD_table_case_count; ii++){
            // data_o has no flag column, so the deleted variable sits one column earlier here than
            // in data.
            for(int jj = 0; jj < CD_table_column_count - 1; jj++){
            // discard the column
              if(jj < i + 1 - cantidad_eliminada){
                data_o[ii][jj] = temp_object_2[ii][jj];
              }else if(jj > i + 1 - cantidad_eliminada){
                data_o[ii][jj-1] = temp_object_2[ii][jj];
              }
            }
          }          
          
          // update total_number_of_column
          CD_table_column_count--;          
          cantidad_eliminada++;
        }
      }
      // updates the tables
      CD_table_model.fireTableStructureChanged();
      DA_table_model.fireTableStructureChanged();
      // Refreshes the Data tab combo. The analysis pages notice the new names when their tabs are
      // selected.
      DA_UpdatePage();
    }
  }

  
  // change project name template   

  private boolean DA_action_change_project_name(){
  
    // The field always starts at "Default Project", not at the current name.
    JTextField ctrl_project_name = new JTextField();
    ctrl_project_name.setText("Default Project");
    
    // configuration window for the project name
    int result = JOptionPane.showOptionDialog(this, 
      new Object[] { "Enter the name of the project", ctrl_project_name},
      "Input",
      JOptionPane.OK_CANCEL_OPTION, 
      JOptionPane.QUESTION_MESSAGE,null, null, null);
    
    if(result == JOptionPane.OK_OPTION){
     // OK with an empty field keeps the old name but still returns true, so New Project goes
     // ahead.
     if(ctrl_project_name.getText().length() > 0) name_of_project = ctrl_project_name.getText();
     setTitle(NAME_OF_PROGRAM + " - [ " + name_of_project + " ]");
     // first_save is not cleared here, so a later Save writes to this bare file name.
     name_of_file = name_of_project  + PROGRAM_FILE_EXTENSION;
     
     return true;
    }
    return false;
  }

  
  // copy all values  
    
  private void DA_action_copy_all(){
    // Copies raw values straight into the membership columns without the curve, so values outside
    // 0..1 stay as they are.
    for(int i = 0; i < CD_table_case_count; i++){
      for(int j = 1; j < CD_table_column_count-1; j++){
        // variables start in column 2 of data and column 1 of data_o
        data[i][j+1] = data_o[i][j];
      }
    }
  } 
  
  // convert calculated values in each variable
  private void DA_action_convert_all(){
    // Converts each variable in turn through the same curve.
    for(int i = 0; i < CD_table_column_count-2; i++){
      DA_action_convert(i);
    }
  }

  // convert calculated values in 'variable'  
  
  private void DA_action_convert(int variable){
        
    // -1 means no variable was chosen, and nothing happens.
    if(variable != -1){
      // cicle per all cases
      for(int i = 0; i < CD_table_case_count; i++){
      
        // retrieve the value of the variable in case i
        float variable_value = (new Float(data_o[i][variable+1].toString())).floatValue();

        // looking this value in the DA_line_position[][] matrix
        boolean is_variable_value_out = true;
        // Uses the first segment whose X range contains the raw value, so a value equal to a
        // shared endpoint takes the left segment.
        for(int j = 0; j < DA_line_position[0].size() - 1; j++){

          float x1 = (new Float(DA_line_position[0].get(j).toString())).floatValue();
          float x2 = (new Float(DA_line_position[0].get(j+1).toString())).floatValue();

          // if the actual value is between that two values
          if(variable_value >= x1 && variable_value <= x2){
            is_variable_value_out = false;         
            // Linear interpolation on the segment. Example: points (0,0) and (10,1) with raw value
            // 4 give 0 + (1/10)*4 = 0.4.
            float y1 = (new Float(DA_line_position[1].get(j).toString())).floatValue();    
            float y2 = (new Float(DA_line_position[1].get(j+1).toString())).floatValue();

            // make the lineal operation between this two points
            float y_calculated = y1 + ((y2-y1)/(x2-x1))*(variable_value - x1);
            
            data[i][variable+2] = new Float(y_calculated);
            // update table
            CD_table_model.fireTableDataChanged();
            break;
          }
        }
        // A case whose value is outside every segment keeps its old membership. One warning dialog
        // appears per such case, including every case when fewer than two points exist.
        if(is_variable_value_out || DA_line_position[0].size() <= 1) JOptionPane.showMessageDialog(this, "No converted graphic avaiable for the value = " + variable_value, "Warning", JOptionPane.WARNING_MESSAGE);
      }
    }
  }

    //**********************************
    //algorithmic actions at DATA ANALYSIS
    //**********************************
    private void DA_action_add_point() {

        // X may be any number; Y is checked against 0..1 below, so the curve never leaves the 0..1
        // membership range.
        JTextField ctrl_x_position = new JTextField();
        JTextField ctrl_y_position = new JTextField();
        JLabel labl_x = new JLabel("X : ");
        JLabel labl_y = new JLabel("Y (0.0-1.0): ");
        ctrl_x_position.setText("0");
        ctrl_y_position.setText("0");

        JPanel panel = new JPanel(new GridLayout(2, 2));
        panel.add(labl_x);
        panel.add(labl_y);
        panel.add(ctrl_x_position);
        panel.add(ctrl_y_position);

        int result = JOptionPane.showOptionDialog(this,
                                                  new Object[] {"Write new point localization and click OK to create it.",
                                                  panel},
                                                  "New Point",
                                                  JOptionPane.OK_CANCEL_OPTION,
                                                  JOptionPane.QUESTION_MESSAGE,
                                                  null, null, null);
        // Text that does not parse ends in the catch, which shows an error and adds nothing.
        if (result == JOptionPane.OK_OPTION) {
            try {
                Float tmp1 = new Float(ctrl_x_position.getText());
                Float tmp2 = new Float(ctrl_y_position.getText());
                if (tmp2 > 1. || tmp2 < 0.) {
                    JOptionPane.showMessageDialog(this,
                        "Y must to be between 0 and 1.", "Error",
                        JOptionPane.ERROR_MESSAGE);
                    return;
                }
                DA_line_position[0].addElement(tmp1);
                DA_line_position[1].addElement(tmp2);
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this,
                    "Wrong number format introduced.", "Error",
                    JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Sorting is needed before conversion and drawing. It also drops a point that exactly
            // repeats an existing one.
            DA_panel_right_2_2_graph.Update_and_Order(); // ordering by X value
            DA_points_table_model.fireTableDataChanged();
            DA_panel_right_2_2_graph.repaint();
        }
    }

    private void DA_action_delete_selected_point() {
        // The selected table row is the vector index, because MyTableModel88 reads the vectors
        // directly.
        int selected_index = DA_points_table_control.getSelectedRow();
        if (selected_index != -1) {
            DA_line_position[0].remove(selected_index);
            DA_line_position[1].remove(selected_index);
            DA_panel_right_2_2_graph.Update_and_Order();
            DA_points_table_model.fireTableDataChanged();
            DA_panel_right_2_2_graph.repaint();
        }
    }

    /**
     * Empties both vectors. Update_and_Order then resets the X range to 0..10.
     */
    private void DA_action_delete_all_points() {
        DA_line_position[0].removeAllElements();
        DA_line_position[1].removeAllElements();
        DA_panel_right_2_2_graph.Update_and_Order();
        DA_points_table_model.fireTableDataChanged();
        DA_panel_right_2_2_graph.repaint();
    }

    /**
     * Reads a points file written by DA_action_export_points: header line, project name, point
     * count, then one "x;y;" line per point.
     */
    private void DA_action_import_points() {
        JFileChooser file_chooser = new JFileChooser();

        int result = file_chooser.showOpenDialog(this);

        if (result == JFileChooser.APPROVE_OPTION) {
            try (
                // creates new file reader from GUI selection
                FileReader file_reader = new FileReader(file_chooser.
                    getSelectedFile().getAbsolutePath());
                // creates new buffer for reading
                BufferedReader buffer = new BufferedReader(file_reader)) {

                // reads the line and tests it if the type is correct
                String temp = buffer.readLine();
                // Any other first line rejects the file and the current points stay.
                if (!temp.equals(PROGRAM_FILE_HEADER + ";")) {
                    JOptionPane.showMessageDialog(this,
                        "The file is not of program.", "Error",
                        JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // reads the line and tests if project is the same
                temp = buffer.readLine();
                StringTokenizer toke = new StringTokenizer(temp, ";");
                String name_of_project_local = toke.nextToken();
                // A file saved under another project name only causes a warning; its points are
                // still loaded.
                if (!name_of_project_local.equals(name_of_project)) {
                    JOptionPane.showMessageDialog(this,
                        "The file is not created from the current project.",
                        "Warning", JOptionPane.WARNING_MESSAGE);
                }
                // reads the number of points
                temp = buffer.readLine();
                toke = new StringTokenizer(temp, ";");
                // The count line decides how many point lines are read. A shorter file ends in the
                // catch with the old points still in place.
                int points_count = new Integer(toke.nextToken()).intValue();
                // every point is read before the old ones go, so a short or malformed file keeps them
                Vector new_line_position[] = {new Vector(0),new Vector(0)};
                for (int i = 0; i < points_count; i++) {
                    temp = buffer.readLine();
                    toke = new StringTokenizer(temp, ";");
                    String tmp = toke.nextToken();
                    new_line_position[0].addElement(new Float(tmp));
                    tmp = toke.nextToken();
                    new_line_position[1].addElement(new Float(tmp));
                }
                // flushes old data from memory
                DA_line_position[0].removeAllElements();
                DA_line_position[1].removeAllElements();
                DA_line_position[0].addAll(new_line_position[0]);
                DA_line_position[1].addAll(new_line_position[1]);
                DA_panel_right_2_2_graph.Update_and_Order();
                // Fires a structure change so the table re-reads its column classes from the new
                // first row.
                DA_points_table_model.fireTableStructureChanged();
                DA_panel_right_2_2_graph.repaint();

            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this,
                                              "Can't open the file", "Error",
                                              JOptionPane.ERROR_MESSAGE);
            }

        }

    }

    /**
     * Writes the format that DA_action_import_points reads back. The default file name is the
     * project name plus "_.txt".
     */
    private void DA_action_export_points() {
        JFileChooser file_chooser = new JFileChooser("aaa");
        file_chooser.setSelectedFile(new File(name_of_project + "_.txt"));

        int result = file_chooser.showSaveDialog(this);

        if (result == JFileChooser.APPROVE_OPTION) {
            try {
                // creates new file writer from GUI selection
                FileWriter file_writer = new FileWriter(file_chooser.
                    getSelectedFile().getAbsolutePath());
                // creates new buffer for writting
                BufferedWriter buffer = new BufferedWriter(file_writer);
                // creates print stream for more simply work
                PrintWriter output_stream = new PrintWriter(buffer);
                // write to the file at current location

                output_stream.println(PROGRAM_FILE_HEADER + ";"); // type of file
                // The import compares this line with the current project name and warns if they
                // differ.
                output_stream.println(name_of_project + ";");
                // writes the number of points
                output_stream.println(DA_line_position[0].size() +
                                      ";");
                // writes x and y of each point in
                // the row divided by semicolon
                for (int i = 0; i < DA_line_position[0].size(); i++) {
                    // Each point goes on its own line as "x;y;", using the Floats' own text form.
                    output_stream.print(DA_line_position[0].get(i) + ";" +
                                        DA_line_position[1].get(i) + ";");
                    output_stream.println();
                }

                output_stream.close();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this,
                                              "Can't create the file", "Error",
                                              JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    //**********************************
    //algorithm actions at NECESSITY ANALYSIS
    //**********************************
    private void NA_action_select_all() {
        // Ticks every entry, negations included. Calculate still skips the consequence as a single
        // cause.
        for (int i = 0; i < NA_variable_names.length; i++) {
            NA_single_causes_selection[i] = Boolean.TRUE;
        }
        NA_model_1.fireTableDataChanged();
    }

    private void NA_action_unselect_all() {
        for (int i = 0; i < NA_variable_names.length; i++) {
            NA_single_causes_selection[i] = Boolean.FALSE;
        }
        NA_model_1.fireTableDataChanged();
    }

    /**
     * Grows the complex-cause array by one unticked row, keeping the existing rows through a
     * primitive copy.
     */
    private void NA_action_new_cause() {
        boolean[][] tmp /* temporary copy */ = new boolean[NA_complex_causes_case_count][
            NA_variable_names.length];
        for (int i = 0; i < NA_complex_causes_case_count; i++) {
            for (int j = 0; j < NA_variable_names.length; j++) {
                tmp[i][j] = NA_complex_causes_selection[i][j];
            }
        }
        // A new array is needed because Java arrays cannot grow; the model reads the field, so it
        // sees the new rows.
        NA_complex_causes_selection = new Boolean[NA_complex_causes_case_count +
            1][NA_variable_names.length];
        for (int i = 0; i < NA_complex_causes_case_count; i++) {
            for (int j = 0; j < NA_variable_names.length; j++) {
                NA_complex_causes_selection[i][j] = tmp[i][j];
            }
        }
        for (int i = 0; i < NA_variable_names.length; i++) {
            NA_complex_causes_selection[NA_complex_causes_case_count][i] =
                Boolean.FALSE;
        }
        NA_complex_causes_case_count++;
        NA_model_2.fireTableStructureChanged();
    }

    /**
     * Always removes the last row, whatever row is selected in the table.
     */
    private void NA_action_delete_cause() {
        // With no rows there is nothing to delete.
        if (NA_complex_causes_case_count <= 0) {
            return;
        }
        boolean[][] tmp = new boolean[NA_complex_causes_case_count - 1][
            NA_variable_names.length];
        for (int i = 0; i < NA_complex_causes_case_count - 1; i++) {
            for (int j = 0; j < NA_variable_names.length; j++) {
                tmp[i][j] = NA_complex_causes_selection[i][j];
            }
        }
        NA_complex_causes_selection = new Boolean[
            NA_complex_causes_case_count - 1][NA_variable_names.length];
        for (int i = 0; i < NA_complex_causes_case_count - 1; i++) {
            for (int j = 0; j < NA_variable_names.length; j++) {
                NA_complex_causes_selection[i][j] = tmp[i][j];
            }
        }
        NA_complex_causes_case_count--;
        NA_model_2.fireTableStructureChanged();
    }

    /**
     * Builds the list of items (ticked single causes, the consequence, non-empty complex causes),
     * evaluates each on every selected case, computes eight measures per item and shows them in a
     * rebuilt Results tab.
     */
    private void NA_action_calculate() {
        // Drops the previous results before building new ones.
        if (NA_tab_control.getTabCount() >= 2) {
            NA_tab_control.remove(1);
        }

        // Sized for the worst case of every single entry plus every complex row.
        // NA_C_list_of_items_count says how many slots are filled.
        NA_C_list_of_items = new Vector[NA_variable_names.length +
            NA_complex_causes_case_count];
        NA_C_list_of_items_names = new String[NA_variable_names.length +
            NA_complex_causes_case_count];
        NA_C_list_of_items_count = 0;
        NA_C_index_of_consequence_item = NA_consequence_selection.
            getSelectedIndex();

        //for each of attribute
        for (int i = 0; i < NA_variable_names.length; i++) {
            // The consequence is listed exactly once in name order, ticked or not. Example with A,
            // B, !A, !B, consequence B, and A ticked: item 0 is A, item 1 is B, and the
            // consequence index becomes 1.
            if (NA_single_causes_selection[i] && i != NA_C_index_of_consequence_item) {
                NA_C_list_of_items[NA_C_list_of_items_count] = new Vector(1);
                NA_C_list_of_items[
                    NA_C_list_of_items_count].addElement(
                        new Integer(i));
                NA_C_list_of_items_names[NA_C_list_of_items_count] =
                    NA_variable_names[i];
                NA_C_list_of_items_count++;
            } else if (i == NA_C_index_of_consequence_item) {
                NA_C_list_of_items[NA_C_list_of_items_count] = new Vector(1);
                NA_C_list_of_items[
                    NA_C_list_of_items_count].addElement(
                        new Integer(i));
                NA_C_list_of_items_names[NA_C_list_of_items_count] =
                    NA_variable_names[i];
                // From here on the field holds the item position, which the measure loops and the
                // results table use.
                NA_C_index_of_consequence_item = NA_C_list_of_items_count;
                NA_C_list_of_items_count++;
            }
        }
        //for each of complex cause
        for (int i = 0; i < NA_complex_causes_case_count; i++) {
            // A complex row with no ticks leaves this slot unused; the count does not advance and
            // the next row reuses it.
            NA_C_list_of_items[NA_C_list_of_items_count] = new Vector(1);
            String temp = "";
            for (int j = 0; j < NA_variable_names.length; j++) {
                if (NA_complex_causes_selection[i][j]) {
                    if (temp.length() > 0) {
                        temp += ".";
                    }
                    temp += NA_variable_names[j];
                    NA_C_list_of_items[
                        NA_C_list_of_items_count].addElement(
                            new Integer(j));
                }
            }
            // Names join the literals with ".", for example "A.!B".
            if (temp.length() > 0) {
                NA_C_list_of_items_names[
                    NA_C_list_of_items_count] = temp;
                NA_C_list_of_items_count++;
            }
        }
        // values of each item for every selected case
        Vector[] list_of_items_values = new Vector[NA_C_list_of_items_count];
        Float minimum = new Float(0.);

        // indexes of the selected cases
        Vector case_selected_index = new Vector(1);
        NA_C_case_selected_name = new Vector(1);
        // Only cases whose flag in data column 0 is true take part in the calculation.
        for (int i = 0; i < CD_table_case_count; i++) {
            if (((Boolean) data[i][0]).booleanValue()) {
                case_selected_index.addElement(new Integer(i));
                NA_C_case_selected_name.addElement(data[i][1]);
            }
        }

        for (int i = 0; i < NA_C_list_of_items_count; i++) {
            list_of_items_values[i] = new Vector(1);
            // A single item reads its membership directly, or 1 minus it for a negation. Example
            // with A and B: item "!A" (index 2) reads column 2+4-4 = 2 and uses 1-A.
            if (NA_C_list_of_items[i].size() == 1) {
                for (int j = 0; j < case_selected_index.size(); j++) {
                    if (((Integer) NA_C_list_of_items[i].get(0)).intValue() <
                        CD_table_column_count - 2) {
                        list_of_items_values[
                            i].addElement(data[((Integer) case_selected_index.
                                                get(j)).intValue()][((
                                                    Integer) NA_C_list_of_items[
                                                        i].get(0)).intValue() +
                                                    2]);
                    } else {
                        list_of_items_values[
                            i].addElement(new Float(1 -
                                ((Float) data[
                                    ((Integer) case_selected_index.get(j)).
                                    intValue()][((Integer) NA_C_list_of_items[i].
                                                  get(0)).intValue() + 4 -
                                    CD_table_column_count]).
                                                    floatValue()));
                    }
                }
            } else {
                // A complex cause is the minimum over its literals for each case, negations taken
                // as 1 minus the membership.
                for (int j = 0; j < case_selected_index.size(); j++) {
                    if (((Integer) NA_C_list_of_items[i].get(0)).intValue() <
                        CD_table_column_count - 2) {
                        minimum = (Float) data[((Integer) case_selected_index.
                                                get(j)).intValue()][((Integer) NA_C_list_of_items[
                                i].get(0)).intValue() + 2];
                    } else {
                        minimum = new Float(1 -
                                            ((Float) data[
                                                ((Integer) case_selected_index.
                                                 get(j)).intValue()][((Integer)
                                NA_C_list_of_items[
                                i].get(0)).intValue() + 4 -
                                CD_table_column_count]).floatValue());
                    }
                    for (int k = 1; k < NA_C_list_of_items[i].size(); k++) {
                        if (((Integer) NA_C_list_of_items[i].get(k)).intValue()
                            < CD_table_column_count - 2) {
                            if (minimum > ((Float) data[
                                           ((Integer) case_selected_index.get(
                                j)).intValue()][((
                                    Integer) NA_C_list_of_items[
                                        i].get(k)).intValue() + 2]).floatValue()) {
                                minimum = (Float) data[((Integer)
                                    case_selected_index.
                                    get(j)).intValue()][((
                                        Integer) NA_C_list_of_items[i].get(k)).
                                    intValue() + 2];
                            }
                        } else {
                            if (minimum > new Float(1 -
                                ((Float) data[
                                    ((Integer) case_selected_index.get(j)).
                                    intValue()][((Integer) NA_C_list_of_items[i].
                                                  get(k)).intValue() + 4 -
                                    CD_table_column_count]).
                                                    floatValue())) {
                                minimum = new Float(1 -
                                                    ((Float) data[
                                                        ((Integer)
                                case_selected_index.get(j)).intValue()][((
                                    Integer) NA_C_list_of_items[i].get(k)).
                                                            intValue() + 4 -
                                CD_table_column_count]).floatValue());
                            }
                        }
                    }
                    list_of_items_values[i].addElement(minimum);

                }
            }
        }

        //*************************
        //calculation of parameters
        NA_C_list_of_items_parameters = new Vector[NA_C_list_of_items_count];

        // Both fields are parsed here; text that is not a number throws before any result is
        // shown.
        NA_C_FA = new Float(NA_fuzzy_adjustment.getText()).floatValue();
        NA_C_p = new Float(NA_benchmark_proportion.getText()).floatValue();

        // Per item, X is the cause value and Y the consequence value for each selected case. Sums
        // of X, Y and min(X,Y), and counts of cases with X >= Y, are built without and with the
        // fuzzy adjustment added to X.
        for (int i = 0; i < NA_C_list_of_items_count; i++) {
            float sum_cause = 0.F;
            float sum_consecuence = 0.F;
            float sum_causeFA = 0.F;
            float sum_min_cause_consecuence = 0.F;
            float sum_min_causeFA_consecuence = 0.F;
            int consecuence_bigger_cause = 0;
            int consecuence_bigger_causeFA = 0;

            for (int j = 0; j < case_selected_index.size(); j++) {
                sum_cause += ((Float) list_of_items_values[i].get(j)).floatValue();
                // An X+FA sum that is not positive is left out of the adjusted cause sum.
                if (((Float) list_of_items_values[i].get(j)).floatValue() +
                    NA_C_FA > 0.) {
                    sum_causeFA += ((Float) list_of_items_values[i].get(j)).
                        floatValue() +
                        NA_C_FA;
                }
                sum_consecuence += ((Float)
                                    list_of_items_values[NA_C_index_of_consequence_item
                                                         ].get(j)).floatValue();
                // Example with two cases X=(0.8,0.4) and Y=(0.6,0.5): the min sum is 0.6+0.4 = 1.0
                // and one case has X >= Y.
                if (((Float) list_of_items_values[i].get(j)).floatValue() >=
                    ((Float) list_of_items_values[
                      NA_C_index_of_consequence_item].get(j)).floatValue()) {
                    sum_min_cause_consecuence +=
                        ((Float) list_of_items_values[
                         NA_C_index_of_consequence_item
                         ].get(j)).floatValue();
                    consecuence_bigger_cause++;
                } else {
                    sum_min_cause_consecuence +=
                        ((Float) list_of_items_values[i].
                         get(j)).floatValue();
                }
                // With FA 0.1 the same cases give X+FA = (0.9,0.5). Both are at least Y, so the
                // adjusted min sum is 1.1 and the count is 2.
                if (((Float) list_of_items_values[i].get(j)).floatValue() +
                    NA_C_FA >=
                    ((Float) list_of_items_values[
                     NA_C_index_of_consequence_item
                     ].get(j)).floatValue()) {
                    sum_min_causeFA_consecuence +=
                        ((Float) list_of_items_values[
                         NA_C_index_of_consequence_item
                         ].get(j)).floatValue();
                    consecuence_bigger_causeFA++;
                } else {
                    sum_min_causeFA_consecuence +=
                        ((Float) list_of_items_values[i].
                         get(j)).floatValue() +
                        NA_C_FA;
                }
            }

            //recording params for cause "i"
            NA_C_list_of_items_parameters[i] = new Vector(1);
            // Parameter 0 is the min sum over the consequence sum (1.0/1.1 = 0.909 in the example)
            // and parameter 1 is the min sum over the cause sum (1.0/1.2 = 0.833).
            NA_C_list_of_items_parameters[i].addElement(new Float(
                sum_min_cause_consecuence / sum_consecuence));
            NA_C_list_of_items_parameters[i].addElement(new Float(
                sum_min_cause_consecuence / sum_cause));
            NA_C_list_of_items_parameters[i].addElement(new Float(
                sum_min_causeFA_consecuence / sum_consecuence));
            NA_C_list_of_items_parameters[i].addElement(new Float(
                sum_min_causeFA_consecuence / sum_causeFA));
            // Parameter 4 is the share of selected cases with X >= Y, 1/2 = 0.5 in the example;
            // parameter 6 below is the adjusted share.
            NA_C_list_of_items_parameters[i].addElement(new Float(
                (float)
                consecuence_bigger_cause / case_selected_index.size()));
            // Tests the share against the benchmark p with a 0.5/N continuity term. Example: share
            // 0.9, p 0.8, N 10 gives (0.9-0.8-0.05)/sqrt(0.016) = 0.395, looked up as table index
            // 39.
            double z_value = ( ( (float)
                                consecuence_bigger_cause /
                                case_selected_index.size()) - NA_C_p -
                              (0.5 /
                               (float) case_selected_index.size())) /
                Math.sqrt( (NA_C_p * (1.F - NA_C_p) /
                            case_selected_index.size()));
            double z_valueFA = ( ( (float)
                                  consecuence_bigger_causeFA /
                                  case_selected_index.size()) - NA_C_p -
                                (0.5 /
                                 (float) case_selected_index.size())) /
                Math.sqrt( (NA_C_p * (1.F - NA_C_p) /
                            case_selected_index.size()));
            // Parameters 5 and 7 are the table lookups for the plain and adjusted z values.
            NA_C_list_of_items_parameters[i].addElement(CalcZNormal(z_value));
            NA_C_list_of_items_parameters[i].addElement(new Float(
                (float)
                consecuence_bigger_causeFA / case_selected_index.size()));
            NA_C_list_of_items_parameters[i].addElement(CalcZNormal(
                z_valueFA));

        }

        NA_panel_6 = new JPanel();
        NA_panel_6a = new JPanel();
        // Reads the NA_C_ fields live, so the table shows whatever the last calculation stored.
        class MyTableModel3
            extends DefaultTableModel {
            public int getColumnCount() {
                return 10;
            }

            public int getRowCount() {
                return NA_C_list_of_items_count;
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
                }
                return "..";
            }

            public Object getValueAt(int row, int col) {
                // Every row repeats the consequence name. The consequence also gets its own row,
                // measured against itself.
                if (col == 0) {
                    return NA_C_list_of_items_names[
                        NA_C_index_of_consequence_item];
                } else if (col == 1) {
                    return NA_C_list_of_items_names[row];
                } else if ( (col == 7) || (col == 9)) {
                    if (new Float(NA_C_list_of_items_parameters[
                                  row].get(col - 2).toString()).
                        floatValue() > .5) {
                        return ">0'5";
                    }
                    return NA_C_list_of_items_parameters[row].get(col - 2).
                        toString();
                } else {
                    return NA_C_list_of_items_parameters[row].get(col - 2).
                        toString();
                }
            }

            public Class getColumnClass(int c) {
                return getValueAt(0, c).getClass();
            }

            public boolean isCellEditable(int r, int c) {
                return false;
            }

        }
        MyTableModel3 NA_model_result = new MyTableModel3();

        NA_table_result = new JTable(NA_model_result);
        NA_button_copy_selected_lines = new JButton("Copy Selected Lines");
        NA_button_graph_selected_lines = new JButton("Graph Selected Lines");
        NA_button_copy_all_lines = new JButton("Copy All Lines");
        NA_panel_6.setLayout(new BorderLayout());
        NA_panel_6a.add(NA_button_copy_selected_lines);
        NA_panel_6a.add(NA_button_graph_selected_lines);
        NA_panel_6a.add(NA_button_copy_all_lines);
        NA_panel_6.add(NA_panel_6a, BorderLayout.NORTH);
        NA_panel_6.add(new JScrollPane(NA_table_result), BorderLayout.CENTER);
        NA_panel_6.setBorder(BorderFactory.createTitledBorder("Results"));
        // Results become tab 1 of the necessity page, and the next calculation removes them first.
        NA_tab_control.add(new JScrollPane(NA_panel_6), "Results");
        NA_tab_control.setSelectedIndex(1);
        // The buttons are new objects on every calculation, and actionPerformed compares sources
        // with these fields.
        NA_button_copy_selected_lines.addActionListener(this);
        NA_button_graph_selected_lines.addActionListener(this);
        NA_button_copy_all_lines.addActionListener(this);

    }

   private void NA_action_copy_line(boolean isCopyAllLines)
   {
      
                // The header uses Calendar.HOUR, the 12-hour field, with no AM/PM marker.
                Calendar date = Calendar.getInstance();
                
                LO_log_text += "\n";
                
                LO_log_text += "Necessary Analysis( "+date.get(Calendar.HOUR)+":"+date.get(Calendar.MINUTE)+"  "+date.get(Calendar.DAY_OF_MONTH)+"/"+(date.get(Calendar.MONTH)+1)+"/"+date.get(Calendar.YEAR)+"  )\n";
                LO_log_text += "==================\n";
                LO_log_text += "Name of Project: "+name_of_project+"\n";
                LO_log_text += "Name of File: "+name_of_file+"\n";
                LO_log_text += "Cases: ";
                
                for(int i=0;i<NA_C_case_selected_name.size();i++)
                {
                  LO_log_text += NA_C_case_selected_name.get(i)+";";
                }                
                
                LO_log_text += "\n";
                LO_log_text += "Fuzzy Adjustment: "+NA_C_FA+"\n";
                LO_log_text += "Benchmark Proportion: "+NA_C_p+"\n";
                LO_log_text += "Consequence: "+NA_C_list_of_items_names[NA_C_index_of_consequence_item]+"\n";
                LO_log_text += "Cause; Consistency; Coverage; Cosistency(F.A.); Coverage(F.A.); Percent; Significance; Percent(F.A.); Significance(F.A.);\n";   

                // Both branches write the item name and all eight parameters in stored order.
                if(isCopyAllLines)
                {

                    for(int i=0;i<NA_C_list_of_items_count;i++)
                    {

                        LO_log_text += NA_C_list_of_items_names[i]+"; ";

                        for(int j=0;j<=7;j++)
                        {

                           LO_log_text += NA_C_list_of_items_parameters[i].get(j)+"; ";

                        }

                        LO_log_text +="\n"; 

                   }

                }
                else
                {

                    // Selected row indexes equal item indexes because the results table is not
                    // sorted.
                    int ID_selected_table[] = NA_table_result.getSelectedRows();

                    for(int i=0;i<NA_table_result.getSelectedRowCount();i++)
                    {

                        LO_log_text += NA_C_list_of_items_names[ID_selected_table[i]]+"; ";

                        for(int j=0;j<=7;j++)
                        {

                           LO_log_text += NA_C_list_of_items_parameters[ID_selected_table[i]].get(j)+"; ";

                        }

                        LO_log_text +="\n"; 

                   }



                }
    

                LO_log_text += "==============================================================================================\n";
                
                // Text typed directly into the log area is lost here, because only
                // LO_action_save_log_as copies the area back into LO_log_text.
                LO_log_text_control.setText(LO_log_text);
   
   }   

   private void NA_action_graph_selected_lines()
   {
      
      // Clears the graph page's causes before copying the selected results into it.
      GR_UpdatePage();
      
      int ID_selected_table[] = NA_table_result.getSelectedRows();
      
      // The consequence index is valid on the graph page because both pages build their names the
      // same way.
      GR_consequence_selection.setSelectedIndex(new Integer(NA_C_list_of_items[NA_C_index_of_consequence_item].get(0).toString())); 
      
      for(int i=0;i<NA_table_result.getSelectedRowCount();i++) 
      {
         
             // Each selected result row becomes one cause row on the graph page. A single cause
             // becomes a row with one tick.
             GR_action_new_cause();
             
                for(int j=0;j<NA_C_list_of_items[ID_selected_table[i]].size();j++)      
                {
                     
                       // The stored indexes refer to NA_variable_names and are used unchanged as
                       // GR_variable_names columns.
                       GR_complex_causes_selection[GR_complex_causes_case_count-1][new Integer(NA_C_list_of_items[ID_selected_table[i]].get(j).toString())]=Boolean.TRUE;
                     
                 }      
         
      }   
   
   }   

      /**
       * Builds the truth table for the ticked causes. Each row holds its fuzzy membership per
       * selected case, a crisp count and percent, and six measures against the chosen consequence;
       * the table is shown in a rebuilt "True Table" tab.
       */
      private void SA_action_calculate()   
{
           
          // The count, the index list and the name list are refilled from the ticks so that they
          // stay in step.
          SA_single_causes_selection_count=0;
    
          SA_single_causes_selection_index = new Vector(1);
          SA_single_causes_selection_name.removeAllElements();
          
           
          
          for(int i=0;i<SA_variable_names.length;i++)
          {
             
              if(SA_single_causes_selection[i]==true)
              {
   
                  SA_single_causes_selection_count+=1;
                  
                  SA_single_causes_selection_index.addElement(i);

                  SA_single_causes_selection_name.addElement(SA_variable_names[i]);
   
              }
               
          }
          
          // Nothing ticked means no table; the old tabs are left in place.
          if(SA_single_causes_selection_count<=0)
          {
              
             JOptionPane.showMessageDialog(this,"They are no information.","Information",JOptionPane.INFORMATION_MESSAGE);
             
             return;
            
          }    
          
          // Removing index 1 twice drops both an old truth table and old results.
          if(SA_tab_control.getTabCount()>=2)
          {
              
             SA_tab_control.remove(1);
            
          }    
          
          if(SA_tab_control.getTabCount()>=2)
          {
              
             SA_tab_control.remove(1);
            
          }    

          
          // Example n=3: 13 columns and 8 rows.
          SA_data_column_count = SA_single_causes_selection_count+10;
          
          SA_data_row_count = (int)Math.pow(2,SA_single_causes_selection_count);
          
          SA_data = new Object[SA_data_row_count][SA_data_column_count];
          
          
          // SA_calc_table[i] collects the row's values in order: count, percent, consistency,
          // adjusted consistency, percent, significance, adjusted percent, adjusted significance.
          Vector SA_calc_table[] = new Vector[SA_data_row_count];
          
          Vector SA_boolean_AND_table[] = new Vector[SA_data_row_count];
          
          
          
          for(int i=0;i<SA_data_row_count;i++)
          {
              
              SA_data[i][0]=Boolean.FALSE;
              
              // Both flags start false, so no row is selected or marked as consequence until the
              // user or the filters set them.
              SA_data[i][SA_single_causes_selection_count+3]=Boolean.FALSE;

              SA_calc_table[i] = new Vector(1);
              
              SA_boolean_AND_table[i] = new Vector(1);
              
          } 
          
          
          // fill the truth table: every row is one 0/1 combination of the selected causes
          for(int j=0;j<=SA_single_causes_selection_count-1;j++)
          {
             
                // Column n-j holds bit j of the row index, so column 1 is the most significant
                // bit. Example n=2: rows 0 to 3 read 00, 01, 10, 11.
                for(int i=0;i<SA_data_row_count;i++)
                {
                  
                   if((i % (2*(int)Math.pow(2,j)))<(int)Math.pow(2,j))
                   {
                       
                      SA_data[i][SA_single_causes_selection_count-j]=0;
                                
                   }
                   else
                   {
                      
                      SA_data[i][SA_single_causes_selection_count-j]=1;
                     
                   }
                    
                }
              
          }    
          
 
                   // The index maps straight to data column index+2, because this page lists no
                   // negations.
                   int SA_consecuence_selection_ID = SA_consequence_selection.getSelectedIndex(); 
   
                   SA_C_FA = new Float(SA_fuzzy_adjustment.getText()).floatValue();
                   
                   SA_C_p = new Float(SA_benchmark_proportion.getText()).floatValue();
            
                   Vector case_selected_index = new Vector(1);
                   
                   SA_C_case_selected_name = new Vector(1);
            
                   for(int i=0;i<CD_table_case_count;i++)
                   {
                      
                       if(((Boolean)data[i][0]).booleanValue()==true)
                       {
                           
                          case_selected_index.addElement(new Integer(i));
                         
                          SA_C_case_selected_name.addElement(data[i][1]);
                         
                      }   
                       
                   }
            
               // fuzzy AND (minimum) of each combination for every selected case
               for(int i=0;i<SA_data_row_count;i++)
                {
                    
                        for(int j=0;j<case_selected_index.size();j++)
                        {
                                    
                                       // Starts above any membership, so the first literal always
                                       // replaces it.
                                       float minimum = 2;
                            
                                       float value;
                
                                       for(int k=1;k<=SA_single_causes_selection_count;k++)
                                       {
                                             
                                          value=(Float)data[((Integer)case_selected_index.get(j)).intValue()][((Integer)SA_single_causes_selection_index.get(k-1)).intValue()+2]; 
                              
                                          // A 0 in the pattern means the negated cause. Example:
                                          // pattern 10, case A=0.7, B=0.2 gives min(0.7, 0.8) =
                                          // 0.7.
                                          if(((Integer)SA_data[i][k]).intValue()==0) value=1-value;
                                          
                                          if(value<minimum) minimum=value;
                                         
                                        }
                             
                          SA_boolean_AND_table[i].addElement(minimum);     
                             
                        }
                        
                }
               
               
                
                // A case counts for a row when every cause lies on the row's side of 0.5. A
                // membership of exactly 0.5 matches neither side, so that case counts in no row.
                int total_count = 0;
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                         
                         
                             int count = 0; 
                            
                             for(int j=0;j<case_selected_index.size();j++)
                             {
                              
                                        
                                                  boolean req = false;
                                        

                                                  for(int k=1;k<=SA_single_causes_selection_count;k++)
                                                  {
                                                                  
                                                                      float value=(Float)data[((Integer)case_selected_index.get(j)).intValue()][((Integer)SA_single_causes_selection_index.get(k-1)).intValue()+2]; 
                                                                  
                                                                      if((((Integer)SA_data[i][k]).intValue()==0 && value<0.5) || (((Integer)SA_data[i][k]).intValue()==1 && value>0.5))
                                                                      { 
                                                                             req = true;
                                                                      }           
                                                                      else
                                                                      {
                                                                             req = false;
                                                                             break;
                                                                      }               


                                                  }    
                                                
                                                  if(req==true)
                                                  {
                                                    
                                                    count++;

                                                  }    
                             }
                                      
                            // Element 0 of each row is its crisp count; total_count sums them for
                            // the percent.
                            SA_calc_table[i].addElement(count);   
                            
                            total_count+=count;
                            
                }            
                
                
                // Element 1 is the row's share of all counted cases.
                for(int i=0;i<SA_data_row_count;i++)
                {
                   SA_calc_table[i].addElement(new Float(SA_calc_table[i].get(0).toString()).floatValue()/total_count);
                }
               
                
                // Element 2 is sum of min(Y, row membership) over the sum of row memberships,
                // taken over the selected cases.
                for(int i=0;i<SA_data_row_count;i++)
                {
                  
                      float A = 0;
                      
                      float B = 0;
                    
                      for(int j=0;j<case_selected_index.size();j++)
                      {
                          
                        float b = new Float(SA_boolean_AND_table[i].get(j).toString()); 
                        
                        float a = (Float)data[((Integer)case_selected_index.get(j)).intValue()][SA_consecuence_selection_ID+2]; 
                        
                        A = A+min(a,b);
                        
                        B = B+b;
                          
                      }    
                      
                      SA_calc_table[i].addElement(A/B);
                     
                } 
                
                // Element 3 is the same ratio with Y lowered by the fuzzy adjustment and floored
                // at 0. This differs from the necessity page, which adds the adjustment to the
                // cause.
                for(int i=0;i<SA_data_row_count;i++)
                {
                  
                      float A = 0;
                      
                      float B = 0;
                    
                      for(int j=0;j<case_selected_index.size();j++)
                      {
                          
                        float b = new Float(SA_boolean_AND_table[i].get(j).toString()); 
                        
                        float a = (Float)data[((Integer)case_selected_index.get(j)).intValue()][SA_consecuence_selection_ID+2]; 
                        
                        a = a-SA_C_FA;
                        
                        if(a<0)
                        {
                            a=0;
                        }    
                        
                        A = A+min(a,b);
                        
                        B = B+b;
                          
                      }    
                      
                      SA_calc_table[i].addElement(A/B);
                     
                } 
                
                
                // Element 4 is the share of selected cases whose Y is at least the row membership.
                for(int i=0;i<SA_data_row_count;i++)
                {
                  
                      float A = 0;
                      
                    
                      for(int j=0;j<case_selected_index.size();j++)
                      {
                          
                        float b = new Float(SA_boolean_AND_table[i].get(j).toString()); 
                        
                        float a = (Float)data[((Integer)case_selected_index.get(j)).intValue()][SA_consecuence_selection_ID+2]; 
                        
                        if(a>=b)
                        {
                            A=A+1;
                        }    
                        
                          
                      }    
                      
                      SA_calc_table[i].addElement(A/case_selected_index.size());
                     
                }  
                
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                   // Element 5 is the table lookup for the share in element 4 tested against p,
                   // with a 1/(2N) continuity term.
                   float z_value = (float)((new Float(SA_calc_table[i].get(4).toString()).floatValue()-SA_C_p-1/(2*(float)case_selected_index.size()))/(Math.sqrt(SA_C_p*(1-SA_C_p)/case_selected_index.size()))); 
                   SA_calc_table[i].addElement(CalcZNormal(z_value));
                }  
                
                
                // Elements 6 and 7 repeat the share and the significance with the adjusted Y.
                for(int i=0;i<SA_data_row_count;i++)
                {
                  
                      float A = 0;
                      
                    
                      for(int j=0;j<case_selected_index.size();j++)
                      {
                          
                        float b = new Float(SA_boolean_AND_table[i].get(j).toString()); 
                        
                        float a = (Float)data[((Integer)case_selected_index.get(j)).intValue()][SA_consecuence_selection_ID+2]; 
                        
                        a = a-SA_C_FA;
                        
                        if(a<0)
                        {
                            a=0;
                        }    
                        
                        if(a>=b)
                        {
                            A=A+1;
                        }    
                        
                          
                      }    
                      
                      SA_calc_table[i].addElement(A/case_selected_index.size());
                     
                } 
                
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                   float z_value_FA = (float)((new Float(SA_calc_table[i].get(6).toString()).floatValue()-SA_C_p-1/(2*(float)case_selected_index.size()))/(Math.sqrt(SA_C_p*(1-SA_C_p)/case_selected_index.size()))); 
                   SA_calc_table[i].addElement(CalcZNormal(z_value_FA));
                }  
                
                
                
                // Elements 0 and 1 go to columns n+1 and n+2, and elements 2 to 7 go to columns
                // n+4 to n+9, leaving column n+3 for the consequence flag.
                for(int i=0;i<SA_data_row_count;i++)
                {
                               
                    for(int j=0;j<2;j++)        
                    { 
                        SA_data[i][j+SA_single_causes_selection_count+1] = SA_calc_table[i].get(j);
                    }
                    
                    for(int j=0;j<8;j++)        
                    { 
                       if(j<=1) SA_data[i][j+SA_single_causes_selection_count+1] = SA_calc_table[i].get(j); 
                       else SA_data[i][j+SA_single_causes_selection_count+2] = SA_calc_table[i].get(j);
                    }
                    
                   
                }  
                
                
                   JPanel SA_panel_5a = new JPanel();
                             
                   JPanel SA_panel_5 = new JPanel();
  
                   JPanel SA_panel_7 = new JPanel();
             
                   JPanel SA_panel_6 = new JPanel();
    
                   JPanel SA_panel_00 = new JPanel();

                   SA_panel_5.setBorder(BorderFactory.createTitledBorder("Filter"));
             
                   SA_panel_6.setBorder(BorderFactory.createTitledBorder("Data"));
              
                   SA_panel_7.setBorder(BorderFactory.createTitledBorder("Analysis"));
                   
                   
                   // Filter 1 chooses column n+1 (Number) or n+2 (Percent) and sets the selection
                   // flags.
                   String SA_select_names_1[] = {"Number", "Percent"};
              
                   String condition_values[] = {"<", "=", ">"};
              
                   SA_select_1 = new JComboBox(SA_select_names_1);
                   
                   SA_condition_1 = new JComboBox(condition_values);
           
                   SA_select_2 = new JComboBox(SA_select_names_2);
           
                   SA_condition_2 = new JComboBox(condition_values);
           
                   JLabel SA_label_select_combinations = new JLabel("1.- Select Combinations(*): ");
          
                   JLabel SA_label_introduce_consequence = new JLabel("2.- Introduce Consequences(**):  ");
                   
                   // Default thresholds for the two filters, read when their buttons are pressed.
                   SA_number_1 = new JTextField("0.1",10);
                   
                   SA_number_2 = new JTextField("0.8",10);
                   
                   SA_button_filter_1 = new JButton("Filter ");
                   
                   SA_button_filter_2 = new JButton("Filter ");
                   
               // The two filter rows share one grid: the first five cells form filter 1 and the
               // next five form filter 2.
               SA_panel_5a.setLayout(new GridLayout(2,8));
             
               SA_panel_5a.add(SA_label_select_combinations);
               SA_panel_5a.add(SA_select_1);
               SA_panel_5a.add(SA_condition_1);
               SA_panel_5a.add(SA_number_1);
               SA_panel_5a.add(SA_button_filter_1);
               
               SA_panel_5a.add(SA_label_introduce_consequence);
               SA_panel_5a.add(SA_select_2);
               SA_panel_5a.add(SA_condition_2);
               SA_panel_5a.add(SA_number_2);
               SA_panel_5a.add(SA_button_filter_2);
               
                 SA_panel_5.add(SA_panel_5a);
               
                   JLabel SA_label_type_of_solution = new JLabel("  Type of Solution:   ");
               
                   SA_type_of_solution = new JComboBox(SA_type_of_solution_names);
                   
                   SA_button_calculate_final = new JButton("Calculate");
               
               SA_panel_7.add(SA_label_type_of_solution);
               SA_panel_7.add(SA_type_of_solution);
               SA_panel_7.add(SA_button_calculate_final);
               
               SA_panel_00.setLayout(new GridLayout(3,1));
              
               // The model reads SA_data and the selection fields live, so they must be complete
               // before this table is shown.
               SA_model_data = new MyTableModel11();
               
               JTable SA_table_data = new JTable(SA_model_data);
                   
               SA_table_data.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
               
               SA_panel_6.setLayout(new BorderLayout());
               SA_panel_6.add(new JScrollPane(SA_table_data),"Center");
               
               
               SA_panel_00.add(SA_panel_5);
               SA_panel_00.add(SA_panel_6);
               SA_panel_00.add(SA_panel_7);
               
               // Tab index 1 of the sufficiency page; SA_action_calculate_final adds its results
               // at index 2.
               SA_tab_control.add("True Table",SA_panel_00);
               
               
               SA_tab_control.setSelectedIndex(1);
          
               // These buttons are recreated on every build, and actionPerformed matches them by
               // source.
               SA_button_filter_1.addActionListener(this);
               SA_button_filter_2.addActionListener(this);
               SA_button_calculate_final.addActionListener(this);
          
}

	/**
	 * Passes the truth-table rows to ZaldeTra_2, reads back its solutions as Vectors of '0'/'1'
	 * strings, and measures every implicant and solution against the consequence for each selected
	 * case. The results appear in a "Results" tab.
	 */
	private void SA_action_calculate_final() {
		// Ejecución del algorithmo de Quine McCluskey
		if (SA_tab_control.getTabCount() >= 3)
			SA_tab_control.remove(2);
		ZaldeTra_2 algorithm = new ZaldeTra_2();
		// Each row holds the n cause bits, then the consequence flag, then the selection flag.
		boolean[][] ZaldeTra_data = new boolean[SA_data_row_count][SA_single_causes_selection_count + 2];
		// los dos ultimos son para el consecuence y para que sea un dato valido
		for (int i = 0; i < SA_data_row_count; i++) {
			for (int j = 1; j <= SA_single_causes_selection_count; j++) {
				// The cause cells hold Integers 0 and 1, so they are compared through their text.
				if (SA_data[i][j].toString().equals("1"))
					ZaldeTra_data[i][j - 1] = true;
				else
					ZaldeTra_data[i][j - 1] = false;
			}
			// Identity comparison with Boolean.TRUE; the filters store autoboxed true, which is
			// that instance.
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
		// Result columns count implicants and solutions together. The code assumes
		// getImplicantsCount equals the total number of strings across all solutions.
		SA_solution_implicants_count = algorithm.getSolutionCount()+algorithm.getImplicantsCount();
		SA_C_FA = new Float(SA_fuzzy_adjustment.getText()).floatValue();
		SA_C_p = new Float(SA_benchmark_proportion.getText()).floatValue();
		SA_C_case_selected_name = new Vector(1);
		for (int i = 0; i < CD_table_case_count; i++) {
			if (((Boolean) data[i][0]) == true) {
				SA_C_case_selected_name.addElement(data[i][1]);
			}
		}
		// For each selected case, every solution contributes its implicants' memberships followed
		// by the solution's maximum, and the consequence value comes last. This order matches the
		// columns of SA_solution_data, so index i is the same item in both.
		Vector[] SA_compact_data = new Vector[CD_table_case_count];
		int h;
		// numero de casos seleccionados
		int k = 0;
		for (int i = 0; i < CD_table_case_count; i++) {
			if (((Boolean) data[i][0]) == true) {
				SA_compact_data[k] = new Vector(1);
				// Example: a solution of implicants "10" and "01" with A=0.7, B=0.2 gives 0.7 and
				// 0.2, then the solution value max = 0.7.
				for (int j = 0; j < algorithm.getSolutionCount(); j++) {
					float max = 0f;
					for (int l = 0; l < ZaldeTra_solution[j].size(); l++) {
						float min = 1f;
						// Character h refers to the h-th ticked cause. Characters other than '0'
						// and '1' add no literal.
						for (h = 0; h < ZaldeTra_solution[j].get(l).toString().length(); h++) {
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
		// Only rows 0 to 12 are filled below.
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
					// '0' adds "!" plus the name and the index plus the variable count, matching
					// the negation layout of the graph page. Example with A, B, C and A, C ticked:
					// "10" gives "A.!C" with indexes 0 and 5.
					switch (ZaldeTra_solution[j].get(l).toString().charAt(h)) {
						// 1 es ON =x
						case '0': // si el caso es ausencia de la variable
							if (!implicant_name.isEmpty()) // auxiliar
								implicant_name += ".";
							implicant_name += "!"
									+ CD_column_names[(new Integer(SA_single_causes_selection_index.get(h)
											.toString())).intValue() + 2];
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
									.toString())).intValue() + 2];
							implicant_ID.addElement(new Integer(SA_single_causes_selection_index.get(h).toString())
									.intValue());
							solution_ID[l] = implicant_ID;
							break;
					}
				}
				SA_solution_data[0][o] = implicant_name;
				// 0 marks an implicant column and 1 a solution column;
				// SA_action_graph_selected_lines branches on this value.
				SA_solution_data[1][o] = 0;
				SA_solution_data[2][o] = implicant_ID;
				SA_solution_data[3][o] = CD_column_names[SA_consequence_selection.getSelectedIndex() + 2];
				SA_solution_data[4][o] = SA_consequence_selection.getSelectedIndex();
				if (!solution_name.isEmpty())
					solution_name += "+";
				solution_name += implicant_name;
				o++;
			}
			// The solution column follows its implicants. Its name joins the implicant names with
			// "+", and its index data is an array with one Vector per implicant.
			SA_solution_data[0][o] = solution_name;
			SA_solution_data[1][o] = 1;
			SA_solution_data[2][o] = solution_ID;
			SA_solution_data[3][o] = CD_column_names[SA_consequence_selection.getSelectedIndex() + 2];
			SA_solution_data[4][o] = SA_consequence_selection.getSelectedIndex();
			o++;
		}
		//Calculo de la consistencia y la inclucion --Sin Fuzzy Adjustment
		for (int i = 0; i < SA_solution_implicants_count; i++) {
			// A sums min(Y, membership), B sums Y and C sums memberships. Row 5 is A/C and row 6
			// is A/B.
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
				// Y is lowered by the fuzzy adjustment and floored at zero before rows 7 and 8 are
				// computed.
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
			// Row 9 is the share of selected cases with Y >= membership; row 11 below uses the
			// adjusted Y.
			float A = 0f;
			for (int j = 0; j < k; j++) {
				float b = (new Float(SA_compact_data[j].get(i).toString())).floatValue();
				float a = (new Float(SA_compact_data[j].get(SA_compact_data[j].size() - 1).toString())).floatValue();
				if (a >= b) {
					A += 1;
				}
			}
			SA_solution_data[9][i] = A / k;
		}
		// Calculo de la significancia (Z en Excel) --sin Fuzzy Adjustment
		for (int i = 0; i < SA_solution_implicants_count; i++) {
			// Same z formula as the truth table, with k selected cases. The table lookup goes to
			// rows 10 and 12.
			float z = (float) (((new Float(SA_solution_data[9][i].toString())).floatValue()
					- SA_C_p - (0.5 / (float) k)) / Math.sqrt(SA_C_p * (1 - SA_C_p) / k));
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
			float z = (float) (((new Float(SA_solution_data[11][i].toString())).floatValue()
					- SA_C_p - (0.5 / (float) k)) / Math.sqrt(SA_C_p * (1 - SA_C_p) / k));
			SA_solution_data[12][i] = CalcZNormal(z);
		}
		// mostrara las columnas y filas adecuadas del resultado
		SA_panel_8 = new JPanel();
		SA_panel_8a = new JPanel();
		// Local class reading the local algorithm, which therefore must stay effectively final in
		// this method.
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
			/**
			 * Columns 2 to 9 show rows 5 to 12. Columns 7 and 9 are the significance rows 10 and
			 * 12.
			 */
			public Object getValueAt(int row, int col) {
				if(col==0)
					return SA_solution_data[3][row].toString();
				else if(col==1)
					return SA_solution_data[0][row].toString();
				else if (col == 7 || col == 9) {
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
		// Results become tab 2; the next final calculation removes them first.
		SA_tab_control.add(new JScrollPane(SA_panel_8), "Results");
		SA_tab_control.setSelectedIndex(2);
		SA_button_graph_selected_lines.addActionListener(this);
		SA_button_copy_all_lines.addActionListener(this);
	}
	/**
	 * Ticks every plain variable; the consequence may also be ticked and then enters the truth
	 * table as a cause.
	 */
	private void SA_action_select_all() {
		for (int i = 0; i < SA_variable_names.length; i++)
			SA_single_causes_selection[i] = true;
		SA_model_1.fireTableDataChanged();
	}
	
	private void SA_action_unselect_all() {
		for (int i = 0; i < SA_variable_names.length; i++)
			SA_single_causes_selection[i] = false;
		SA_model_1.fireTableDataChanged();
	}
	
	/**
	 * Grows the graph cause array by one unticked row, copying the old rows through a primitive
	 * array.
	 */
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
			GR_complex_causes_selection[GR_complex_causes_case_count][i] = false;
		}
		GR_complex_causes_case_count++;
		GR_model.fireTableStructureChanged();
	}
	
	/**
	 * Always removes the last cause row, whatever is selected.
	 */
	private void GR_action_delete_cause() {
		// Nothing to remove when there are no rows.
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
	
	/**
	 * Saves the text area's contents, including hand edits, and stores them back into LO_log_text.
	 */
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
	
	/**
	 * Empties both the stored log and the area.
	 */
	private void LO_action_clear_log() {
		LO_log_text = "";
		LO_log_text_control.setText(LO_log_text);
	}
	
	/**
	 * For each selected case, y is the consequence membership (1 minus it for a negation) and x is
	 * the maximum over cause rows of the minimum over their ticks. Example: rows {A} and {!B} with
	 * A=0.3, B=0.4 give 0.3 and 0.6, so x = 0.6.
	 */
	private void GR_action_plot() {
		// obtenemos informacion necesaria
		GR_selected_case_count = 0;
		// Rebuilt on every plot, so the hover names follow the current selection flags.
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
			// Indexes below n read data column index+2; higher ones read the plain variable's
			// column and use 1 minus it.
			if (GR_consequence_selection.getSelectedIndex() < CD_table_column_count - 2) { 
				GR_points[1][i] = (Float)data[ii][GR_consequence_selection.getSelectedIndex()+2];
			} else {
				GR_points[1][i] = 1 - (Float)data[ii][
							  GR_consequence_selection.getSelectedIndex()+4-CD_table_column_count]; 
			}
			Float[] minimum_values = new Float[GR_complex_causes_case_count];
			for (int j = 0; j < GR_complex_causes_case_count; j++) {
				// 2 marks a row with no ticks, and such rows are left out of the maximum.
				float minimum_value = 2f;
				for (int k = 0; k < GR_variable_names.length; k++) {
					if (GR_complex_causes_selection[j][k] == Boolean.TRUE) {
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
			// Stays -1 when no row has a tick, and paint skips such points.
			float maximum_value = -1f;
			for (int j = 0; j < GR_complex_causes_case_count; j++)
				if (maximum_value < minimum_values[j] && minimum_values[j] != 2f)
					maximum_value = minimum_values[j];
			GR_points[0][i] = maximum_value;
		}
		// paint reads GR_points and the count fields, so a repaint is enough to show the new plot.
		GR_panel_draw.repaint();
	}

	private void GR_action_export_graph() { 
		JFileChooser file_chooser = new JFileChooser("abc");
		file_chooser.setSelectedFile(new File(name_of_project + "_graph.jpg")); // esta linea solo permite 1 formato especifico
		int result = file_chooser.showSaveDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) { // si se pulso guardar
			// Replots first, so the image reflects the current selections.
			GR_action_plot();
			// The image has the panel's current on-screen size, and paint draws into it as it
			// would on screen.
			BufferedImage image = new BufferedImage(GR_panel_draw.getWidth(), GR_panel_draw.getHeight(),
					BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			GR_panel_draw.paint(g);
			try {
				// Always JPEG, whatever extension the chosen name has.
				ImageIO.write(image, "jpg", new File(file_chooser.getSelectedFile().getAbsolutePath()));
			} catch (IOException e) {
				JOptionPane.showMessageDialog(this, "Can't create the file", "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

///////////////////////////////////////////////////////////////////////////////

    private void GR_action_export_data()
    {
        JFileChooser file_chooser=new JFileChooser("abc");
        file_chooser.setSelectedFile(new File(name_of_project+"_graph"+PROGRAM_FILE_EXTENSION));
        // tmp gathers the whole cause expression; tmp1 holds one row's conjunction.
        String tmp="";
        String tmp1="";
        int result=file_chooser.showSaveDialog(this);
        if (result==JFileChooser.APPROVE_OPTION)
        {
            try (
            FileWriter file_writer=new FileWriter(file_chooser.getSelectedFile().getAbsolutePath());
            BufferedWriter buffer=new BufferedWriter(file_writer);
            PrintWriter output_stream=new PrintWriter(buffer))
            {

            output_stream.println("Project name: "+name_of_project);
            output_stream.println("Consequence variable: "+GR_variable_names[GR_consequence_selection.getSelectedIndex()]);

            for (int i=0;i<GR_complex_causes_case_count;i++)
            {
            tmp1="";
            for (int j=0;j<GR_variable_names.length;j++)
             {
              if (GR_complex_causes_selection[i][j]==Boolean.TRUE)
              {
                if (tmp1.length()>0) tmp1=tmp1+"."+GR_variable_names[j];
                else tmp1=tmp1+GR_variable_names[j];
              }
             }
            // Rows join with "+" and literals with ".", giving an expression such as "A.!B+C".
            if (tmp.length()>0) tmp=tmp+"+"+tmp1; else tmp=tmp+tmp1;
            }

            output_stream.println("Cause variable: "+tmp);
            output_stream.println("Fuzzy adjustment: "+GR_fuzzy_adjustment.getText());
            output_stream.println("Points of graph[ case name; cause; consequence; ]");
            // Writes the points from the last plot; unlike the image export, it does not replot.
            for (int i=0;i<GR_selected_case_count;i++)
            output_stream.println(GR_selected_case_name.get(i)+";"+GR_points[0][i]+";"+GR_points[1][i]);
            }
            catch (Exception ex)
            {
            JOptionPane.showMessageDialog(this,"Can't create the file","Error",JOptionPane.ERROR_MESSAGE);
            }
        }
    }

/////////////////////////////////////////////////////////////////////////////////////

    private void SA_action_filter_1()
    {
        // Choice 0 reads column n+1 (Number) and choice 1 reads n+2 (Percent). Example: n=2,
        // Percent > 0.1 tests column 4.
        int ID=SA_select_1.getSelectedIndex()+SA_single_causes_selection_count+1;
        int OP=SA_condition_1.getSelectedIndex();
        float current_value,reference_value=new Float(SA_number_1.getText());

        for (int i=0;i<SA_data_row_count;i++)
        {
         current_value=new Float(SA_data[i][ID].toString());
         switch(OP)
         {
          // Every row's selection flag is overwritten by the comparison, so earlier ticks are
          // lost.
          case 0: if (current_value<reference_value) SA_data[i][0]=true; else SA_data[i][0]=false; break;
          case 1: if (current_value==reference_value) SA_data[i][0]=true; else SA_data[i][0]=false; break;
          case 2: if (current_value>reference_value) SA_data[i][0]=true; else SA_data[i][0]=false; break;
         }
        }
        SA_model_data.fireTableDataChanged();

    }

    private void SA_action_filter_2()
    {
        // Reads column n+4+choice. Example: Consistency > 0.8 marks the consequence flag on rows
        // whose consistency exceeds 0.8.
        int ID=SA_select_2.getSelectedIndex()+SA_single_causes_selection_count+4;
        int OP=SA_condition_2.getSelectedIndex();
        float current_value,reference_value=new Float(SA_number_2.getText());

        for (int i=0;i<SA_data_row_count;i++)
        {
         current_value=new Float(SA_data[i][ID].toString());
         switch(OP)
         {
          // Writes the consequence flag in column n+3 and replaces any manual ticks.
          case 0: if (current_value<reference_value) SA_data[i][SA_single_causes_selection_count+3]=true; else SA_data[i][SA_single_causes_selection_count+3]=false; break;
          case 1: if (current_value==reference_value) SA_data[i][SA_single_causes_selection_count+3]=true; else SA_data[i][SA_single_causes_selection_count+3]=false; break;
          case 2: if (current_value>reference_value) SA_data[i][SA_single_causes_selection_count+3]=true; else SA_data[i][SA_single_causes_selection_count+3]=false; break;
         }
        }
        SA_model_data.fireTableDataChanged();
    }

    private void SA_action_copy_line()
    {
        // Needs a finished final calculation, because it reads SA_solution_data and the case names
        // stored there.
        Calendar date=Calendar.getInstance();
        LO_log_text=LO_log_text+"\n";
        LO_log_text=LO_log_text+"Sufficient Analysis"+"( "+date.get(Calendar.HOUR)+":"+date.get(Calendar.MINUTE)+"  "+date.get(Calendar.DAY_OF_MONTH)+"/"+(date.get(Calendar.MONTH)+1)+"/"+date.get(Calendar.YEAR)+"  )"+"\n";
        LO_log_text=LO_log_text+"=================="+"\n";
        LO_log_text=LO_log_text+"Name of Project: "+name_of_project+"\n";
        LO_log_text=LO_log_text+"Name of File: "+this.name_of_file+"\n";
        LO_log_text=LO_log_text+"Cases: ";
        for (int i=0;i<SA_C_case_selected_name.size();i++)
        LO_log_text=LO_log_text+SA_C_case_selected_name.get(i)+";";
        LO_log_text=LO_log_text+"\n";
        LO_log_text=LO_log_text+"Fuzzy Adjustment: "+this.SA_C_FA+"\n";
        LO_log_text=LO_log_text+"Benchmark Proportion: "+this.SA_C_p+"\n";

        // Every result column has the same consequence, so column 0's name stands for all.
        LO_log_text=LO_log_text+"Consequence: "+this.SA_solution_data[3][0]+"\n";
        LO_log_text=LO_log_text+"Cause; Consistency; Coverage; Cosistency(F.A.); Coverage(F.A.); Percent; Significance; Percent(F.A.); Significance(F.A.);\n";
        // Writes all result rows, not only the selected ones, with rows 5 to 12 as the eight
        // measures.
        for (int i=0;i<SA_solution_implicants_count;i++)
        {
        LO_log_text=LO_log_text+SA_solution_data[0][i]+"; ";
        for (int j=0;j<=7;j++)
        {
        LO_log_text=LO_log_text+SA_solution_data[j+5][i]+"; ";
        }
        LO_log_text=LO_log_text+"\n";
        }
        LO_log_text=LO_log_text+"==============================================================================================\n";
        LO_log_text_control.setText(LO_log_text);
    }

    private void SA_action_graph_selected_lines()
    {
        // Replaces the graph page's causes with the selected results; the graph is redrawn only
        // when Plot is pressed.
        this.GR_UpdatePage();
        int [] ID_selected_table=SA_table_result.getSelectedRows();
        // Row 4 holds the consequence as a plain variable index, which is also its position in
        // GR_variable_names.
        GR_consequence_selection.setSelectedIndex(new Integer(SA_solution_data[4][0].toString()));

        for (int i=0;i<SA_table_result.getSelectedRowCount();i++)
        {
         // An implicant becomes one cause row ticked at its stored indexes.
         if (SA_solution_data[1][ID_selected_table[i] ].toString().equals("0"))
         {
          Vector tmp=(Vector)SA_solution_data[2][ID_selected_table[i]];
          this.GR_action_new_cause();
          for (int j=0;j<tmp.size();j++)
          {
           GR_complex_causes_selection[GR_complex_causes_case_count-1][new Integer(tmp.get(j).toString()).intValue()]=true;
          }
         }
         else
         {
          // A solution becomes one cause row per implicant, so the plotted x is the maximum over
          // its implicants.
          Vector[] tmp=(Vector[])SA_solution_data[2][ID_selected_table[i]];
          for (int h=0;h<tmp.length;h++)
          {
          this.GR_action_new_cause();
          for (int j=0;j<tmp[h].size();j++)GR_complex_causes_selection[GR_complex_causes_case_count-1][new Integer(tmp[h].get(j).toString()).intValue()]=true;
          }
         }
        }
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////
    private void GL_action_about_us()
    {
       // Shows fixed program information built from NAME_OF_PROGRAM and PROGRAM_FILE_HEADER.
       Object[] options_message={
                                 NAME_OF_PROGRAM+" Version "+"1.0"+" ("+PROGRAM_FILE_HEADER+")"+" Realised: July 2009",
                                 "                 ",
                                 "Developers:",
                                 "·Alex Example",
                                 "·Sam Sample",
                                 "            "};

        JOptionPane.showOptionDialog(this,
                options_message,"About us...",
                JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
                null,null,null);
    }

    private void GL_action_howtouse()
    {
        try
        {
            // The path is relative to the working directory, and the file opens in the system's
            // default viewer.
            File path=new File("Manual.pdf");
            Desktop.getDesktop().open(path);
        }
        catch(IOException ex)
        {
            ex.printStackTrace();
        }
    }


////////////////////////////////////////////////////////////////////////////////
    private boolean save_proces(String name_of_file)
    {
        // Writes the header, the project name, "columns;cases;", the column names, one line per
        // case from data_o, then one line per case from data with the name column skipped.
        // open_proces reads the same order.
        try
        {
            FileWriter file_writer=new FileWriter(name_of_file);
            BufferedWriter buffer=new BufferedWriter(file_writer);
            PrintWriter output_stream=new PrintWriter(buffer);

            output_stream.println(PROGRAM_FILE_HEADER+";");//program version
            output_stream.println(""+name_of_project+";");
            // Example first lines for one case and two variables: "ORG_V1.0;", "Demo;", "4;1;",
            // "Case;Name;A;B;".
            output_stream.println(""+CD_table_column_count+";"+CD_table_case_count+";");
            for (int i=0;i<CD_table_column_count;i++)
            output_stream.print(""+CD_column_names[i]+";");
            output_stream.println();
            for (int i=0;i<CD_table_case_count;i++)
            {
                 // Raw lines hold the name then the raw values, for example "c1;3.0;5.0;".
                 for (int j=0;j<CD_table_column_count-1;j++)
                 output_stream.print(""+data_o[i]  [j]+";");
                 output_stream.println();
            }
            for (int i=0;i<CD_table_case_count;i++)
            {
                 // Membership lines hold the flag then the memberships, for example
                 // "true;0.2;0.9;". The name is skipped because the raw line already holds it.
                 for (int j=0;j<CD_table_column_count;j++)
                 if (j!=1) output_stream.print(""+data[i]  [j]+";");
                 output_stream.println();
            }

            // Returns true only after every line was written without an exception.
            output_stream.close();
            return true;

        }
        catch (Exception ex)
        {
         JOptionPane.showMessageDialog(this,"Can't create the file","Error",JOptionPane.ERROR_MESSAGE);
        }
        return false;
    }

    private boolean open_proces(String name_of_file)
    {
        // Parses a project file written by save_proces and replaces the shared arrays, names and
        // counts. It returns false after showing an error.
        try (
            FileReader file_reader=new FileReader(name_of_file);
            BufferedReader buffer=new BufferedReader(file_reader))
        {
            String temp;
            StringTokenizer toke;

            //version of program
            temp=buffer.readLine();
            // A wrong first line rejects the file before any field is changed.
            if (!temp.equals(PROGRAM_FILE_HEADER+";"))
            {
                JOptionPane.showMessageDialog(this,"The file is not of program.","Error",JOptionPane.ERROR_MESSAGE);
                return false;
            }

            //name of project
            temp=buffer.readLine();
            toke=new StringTokenizer(temp,";");
            // The project name in the file replaces the current one and is shown in the title
            // below.
            name_of_project=toke.nextToken();

            temp=buffer.readLine();
            toke=new StringTokenizer(temp,";");
            // These counts size every array read below, so a file whose lines disagree with them
            // throws and the catch reports it.
            CD_table_column_count=new Integer(toke.nextToken());
            CD_table_case_count=new Integer(toke.nextToken());
            CD_column_names=new String[CD_table_column_count];


            temp=buffer.readLine();
            toke=new StringTokenizer(temp,";");
            for (int i=0;i<CD_table_column_count;i++) CD_column_names[i]= toke.nextToken();

            // The arrays are rebuilt to the file's counts before any line is read into them.
            data_o=new Object [CD_table_case_count][CD_table_column_count-1];
            data=new Object [CD_table_case_count][CD_table_column_count];


            //read data original table
            for (int i=0;i<CD_table_case_count;i++)
            {
                 temp=buffer.readLine();
                 toke=new StringTokenizer(temp,";");
                 for (int j=0;j<CD_table_column_count-1;j++)
                 {
                  String tmp=toke.nextToken();
                  // The name goes into both arrays, the same way DA_action_new_case sets it.
                  if (j==0) {data_o[i]  [j]=tmp; data[i][1]=tmp;}
                  else data_o[i]  [j]=new Float(tmp);
                 }
            }
            //--------------------
            for (int i=0;i<CD_table_case_count;i++)
            {
                 temp=buffer.readLine();
                 toke=new StringTokenizer(temp,";");
                 for (int j=0;j<CD_table_column_count-1;j++)
                 {
                 String tmp=toke.nextToken();
                 if (j==0)
                 {
                  // Only the exact text "true" selects the case; anything else clears the flag.
                  if(tmp.equals("true")) data[i][0]=true; else data[i][0]=false;
                 }
                 else  data[i][j+1]=new Float(tmp);
                 }
            }

            // The caller refreshes the Data tab combo after this returns true.
            setTitle(NAME_OF_PROGRAM+" - "+"[ "+name_of_project+" ]");
            DA_table_model.fireTableStructureChanged();
            CD_table_model.fireTableStructureChanged();
            return true;
        }
        catch (Exception ex)
        {
         JOptionPane.showMessageDialog(this,"Can't open the file","Error",JOptionPane.ERROR_MESSAGE);
        }
        return false;
    }

    // normal distribution value for z_value, looked up in z_value_table
    private Object CalcZNormal(double z_value)
    {
    // Looks up the table by truncating z*100. Example: z = 1.234 reads index 123, and z = -1.234
    // gives 1 minus entry 123. z exactly 3.5 reads index 350.
    int index=(int)(z_value*100);

    // Values beyond ±3.5 skip the table and return 0 or 1.
    if (z_value>3.5)  return 0.0;
    if (z_value<-3.5) return 1.0;
    // A negative z uses the mirrored entry, 1 minus the value at index -index.
    if (z_value<0.0)  {return 1-z_value_table[-index];}
    return z_value_table[index];
    }

    /**
     * Float helpers; Float arguments unbox automatically, and equal values return b.
     */
    private float min(float a,float b)
    {
     if (a<b)  return a;
     return b;
    }
    /**
     * Used only to take the maximum over implicant memberships in the final calculation.
     */
    private float max(float a,float b)
    {
     if (a>b)  return a;
     return b;
    }

}
