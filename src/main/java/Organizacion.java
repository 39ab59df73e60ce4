import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

public class Organizacion extends JFrame implements ActionListener, ChangeListener
{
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
 */
Object[][] data = new Object[0][0];
Object[][] data_o = new Object[0][0];
boolean first_save = false;
final String PROGRAM_FILE_HEADER = "ORG_V1.0";
final String FUZZY_ADJUSTMENT_INICIAL_VALUE = "0.1";
final String BENCHMARK_PROPORTION_INICIAL_VALUE = "0.8";
final String PROGRAM_FILE_EXTENSION = ".txt";
static String name_of_project = "Default Project";
static String NAME_OF_PROGRAM = "Fuzzy Set Analysis";
/**
 * Computed once when the frame is created; later changes to name_of_project do not update it.
 */
String name_of_file = name_of_project + ".txt";

//Variables: Control 
JTabbedPane GL_tab_control;

//Variables: Data analysis
MyTableModel10 DA_table_model;
JTable DA_table_control;
/**
 * Index 0 holds x values and index 1 y values; the two vectors are read in parallel by row and
 * must stay the same length.
 */
Vector DA_line_position[] = {new Vector(0),new Vector(0)}; //0:x ; 1:y 
JComboBox DA_variable_selection;
MyTableModel88 DA_points_table_model;
JTable DA_points_table_control;
DA_panel_draw_class DA_panel_right_2_2_graph;

//Variables: Case description
String[] CD_column_names = {"Case","Name"};
MyTableModel CD_table_model;
JTable CD_table_control;
int CD_table_column_count = 2;
int CD_table_case_count = 0;

//Variables: Necessary analysis
JTabbedPane NA_tab_control;
JButton NA_button_calculate;
JButton NA_button_select_all;
JButton NA_button_unselect_all;

int NA_complex_causes_case_count;
String[] NA_variable_names;
//Input:
JComboBox NA_consequence_selection; //1:Combo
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
String[] NA_C_list_of_items_names;
int NA_C_index_of_consequence_item;
Vector[] NA_C_list_of_items_parameters; 
Vector NA_C_case_selected_name;
float NA_C_FA;
float NA_C_p;
int NA_C_list_of_items_count;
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

/**
 * Its size must stay equal to SA_single_causes_selection_count, since the data table mixes both to
 * place columns.
 */
Vector SA_single_causes_selection_index; //Are the causes that are selected for truth table and minimization
Object[][] SA_solution_data;
int SA_solution_implicants_count;

Object[][] SA_data;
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
 * Order fixes the last six columns of the data table and which of them get the ">0'5" display.
 */
final String[] SA_select_names_2 = {"Consistency","Consistency(F.A.)","Percent","Significance","Percent(F.A.)","Significance(F.A.)"};
/**
 * Holds the names of the selected causes in column order; entry i titles column i+1 of the data
 * table.
 */
final Vector SA_single_causes_selection_name = new Vector(1);
JButton SA_button_calculate_final;

//Necessary and sufficient causes

int GR_complex_causes_case_count;
String[] GR_variable_names;
//Input:
JComboBox GR_consequence_selection; //1:Combo
Boolean[][] GR_complex_causes_selection; //2:Multiple
JTable GR_table_complex_causes;
MyTableModel4 GR_model;
JButton GR_button_new_cause;
JButton GR_button_delete_cause;
JPanel GR_panel_draw;
Float[][] GR_points;
int GR_selected_case_count;
Vector GR_selected_case_name;
Vector GR_selected_case_index;
JTextField GR_fuzzy_adjustment;

//Logs
String LO_log_text;
JTextArea LO_log_text_control;

//Other Classes
 class MyTableModel88 extends DefaultTableModel
	{
	 @Override
    public int getColumnCount()
	{
      return 2;
    }
	 @Override
    public int getRowCount()
	{
      // Row count comes from the x vector only; the y vector must always have the same size or
      // reading column 1 fails.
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
      // Column type is taken from row 0, so the table needs at least one point before a view asks
      // for it; Vector.get(0) on an empty vector throws.
      return getValueAt(0,c).getClass();
    } 
	 
    @Override
    public boolean isCellEditable(int row, int col)
	{
      return false;
    } 

  }
 
 class MyTableModel1 extends DefaultTableModel
	{
	 @Override
    public int getColumnCount()
	{
      // NA_single_causes_selection must have at least as many entries as NA_variable_names has
      // names.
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
      // The row is ignored: the table always has one row and each column maps to one entry of the
      // selection array.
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
      NA_single_causes_selection[col]= (Boolean)value;
      fireTableCellUpdated(row, col);
    }
	}
  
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
      // NA_complex_causes_selection must have at least this many rows, each with one entry per
      // variable name.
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
      // Needs row 0 to exist and hold a non-null value, otherwise getting the class of column c
      // fails.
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
      // Writes into the shared array, so any holder of NA_complex_causes_selection sees the edit
      // at once.
      NA_complex_causes_selection[row][col]= (Boolean)value;
      fireTableCellUpdated(row, col);
    }

  }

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
      // GR_complex_causes_selection must have at least this many rows, each as wide as
      // GR_variable_names.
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
      // The table edits GR_complex_causes_selection in place; replacing the array needs a table
      // refresh so the view reads the new one.
      GR_complex_causes_selection[row][col]= (Boolean)value;
      fireTableCellUpdated(row, col);
    }

  }
  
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
      // One row only; each column maps to one entry of SA_single_causes_selection, which must be
      // as long as SA_variable_names.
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
      // Ticking a cause here changes SA_single_causes_selection directly; it does not by itself
      // change SA_single_causes_selection_count or the data table.
      SA_single_causes_selection[col]= (Boolean)value;
      fireTableCellUpdated(row, col);
    }
	}
  
  class MyTableModel11 extends DefaultTableModel
	{
	 @Override
    public int getColumnCount()
	{
      // The fixed ten columns are "*", "Number", "Percent", the consequence and the six
      // SA_select_names_2 entries; the n selected causes sit between "*" and "Number". With n = 3
      // that is 13 columns.
      return 10 + SA_single_causes_selection_count;
    }
	 @Override
    public int getRowCount()
	{
      // One row per combination of the selected causes, so 2^n rows, e.g. 3 causes give 8 rows.
      // SA_data needs at least this many rows.
      return (int)Math.pow(2,SA_single_causes_selection_count);
    }
	 @Override
    public String getColumnName(int col)
	{
		// Column layout for n selected causes: 0 "*", 1..n cause names, n+1 Number, n+2 Percent,
		// n+3 consequence, n+4..n+9 SA_select_names_2 in its order. For n = 3, column 9 is
		// "Significance".
		if (col == 0){return "*";}
		else if ((col >= 1) && (col <= SA_single_causes_selection_count)){return (String)SA_single_causes_selection_name.get(col - 1);}
		else if (col == SA_single_causes_selection_count + 1){return "Number";}
		else if (col == SA_single_causes_selection_count + 2){return "Percent";}
		else if (col == SA_single_causes_selection_count + 3){return "Consecuence (**)";}
		else if (col > SA_single_causes_selection_count + 3){return SA_select_names_2[col - SA_single_causes_selection_count - 4];}
		// Only reached for a negative column index; every non-negative index matches one of the
		// branches above.
		return "ERROR";
    }
     
	 @Override
    public Object getValueAt(int row, int col)
	{
		// This uses SA_single_causes_selection_index.size() while the rest of the model uses
		// SA_single_causes_selection_count, so the two must be equal or the columns shift.
		if ((col==0)||(col == SA_single_causes_selection_index.size() + 3))//Editable columns keep their raw value
		{
			return SA_data[row][col];
		}
		else if ((col == SA_single_causes_selection_index.size() + 7)||(col == SA_single_causes_selection_index.size() + 9))
		{
			// The cell text must parse as a number, otherwise the Float constructor throws
			// NumberFormatException. Exactly 0.5 is not above the limit and is shown as its own
			// text.
			if (new Float(SA_data[row][col].toString()) > 0.5)
			{
				return ">0'5";
			}
		}

       // All other columns, including significance values of 0.5 or less, are shown as their text,
       // so they sort and render as strings.
       return SA_data[row][col].toString();
    }
     
	 @Override
    public Class getColumnClass(int c)
	{
      // With every non-raw column returning a String, only columns 0 and n+3 take their class from
      // what is stored in SA_data row 0.
      return getValueAt(0,c).getClass();
    } 
	 
    @Override
    public boolean isCellEditable(int row, int col)
	{
      // Only "*" and the consequence column can be edited; these are the two columns returned as
      // raw values.
      if ((col==0)||(col==SA_single_causes_selection_count + 3)) return true;
      return false;
    }
    @Override
    public void setValueAt(Object value, int row, int col)
	{
	  // Stores the editor's value as is, without a cast, so the stored type is whatever the editor
	  // hands back.
	  SA_data[row][col]= value;
      fireTableCellUpdated(row, col);
    }

  }
  
}
