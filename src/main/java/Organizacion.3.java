import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Main window. It is the ActionListener for every button on the three pages.
 */
public class Organizacion extends JFrame 
implements ActionListener, ChangeListener
{

    
    // Data control
    Object[][] data=new Object[0][];
    Object[][] data_o=new Object[0][];
    JTabbedPane GL_tab_control;
    
    
    // Data
    MyTableModel10 DA_table_model;
    JTable DA_table_control;
    JComboBox DA_variable_selection;
    MyTableModel88 DA_points_table_model;
    JTable DA_points_table_control;
DA_panel_draw_class DA_panel_right_2_2_graph;
   
    // Data set de variables que necesito 
    String[] CD_column_names={"Case","Name"};
    MyTableModel CD_table_model; 
    JTable CD_table_control;
    int CD_table_column_count=2;
    
    
    
    // Necesary analysis
    JTabbedPane NA_tab_control;
      
    // Necesary analysis 1
	JButton NA_button_calculate;

    // Necesary analysis 2
    JButton NA_button_select_all;
    JButton NA_button_unselect_all;
    
    // Necesary analysis 3
    int NA_complex_causes_case_count;
    String NA_variable_names[]; // usado por las dos
    JComboBox NA_consequence_selection;
    Boolean NA_single_causes_selection[];
    Boolean NA_complex_causes_selection[][];
    JTable NA_table_single_causes;
    JTable NA_table_complex_causes;
    MyTableModel1 NA_model_1;
    MyTableModel2 NA_model_2;
    JButton NA_button_new_cause;
    JButton NA_button_delete_cause;

    // Necesary analysis 4
    JTextField NA_fuzzy_adjustment;
    JTextField NA_benchmark_proportion;
    String[] NA_method_select_names={"Method 1"};
    JComboBox NA_method_select;
    
    
    
 
/**
 * A one-row table of check boxes, with one column per variable and one per negation.
 */
class MyTableModel1 extends DefaultTableModel 
{

    @Override
    public int getColumnCount(){return NA_variable_names.length ;} 
    @Override
    public int getRowCount() {return 1;}

    @Override
    public String getColumnName(int col) 
    {
        return NA_variable_names[col];
    }

    @Override
    public Object getValueAt(int row, int col) 
    {
        
       // The model keeps no cells of its own and reads the frame's arrays live, so
       // NA_single_causes_selection must have exactly one entry per name in NA_variable_names.
       return NA_single_causes_selection[col];  
    }
    
    @Override
    public Class getColumnClass(int c) 
    {
       // The column class is taken from the stored Boolean, which makes JTable draw and edit the
       // cell as a check box. Entries must therefore never be null.
       return getValueAt(0, c).getClass();
    }

    @Override
    public boolean isCellEditable(int row, int col) 
    {
        return true;
    }

    
    
   @Override
   public void setValueAt(Object value, int row, int col) 
   {
    NA_single_causes_selection[col]=(Boolean) value;
    // Writes bypass DefaultTableModel's own storage, so the table has to be told of the change
    // here or it keeps showing the old value.
    fireTableCellUpdated(row, col);
   }

}

/**
 * One row per complex cause, each row holding a check box per variable and per negation.
 */
class MyTableModel2 extends DefaultTableModel 
{

    @Override
    public int getColumnCount(){return NA_variable_names.length ;} 
    @Override
    public int getRowCount() {return NA_complex_causes_case_count;}

    @Override
    public String getColumnName(int col) 
    {
        return NA_variable_names[col];
    }

    @Override
    public Object getValueAt(int row, int col) 
    {
        
       // The array needs NA_complex_causes_case_count rows, each as long as NA_variable_names.
       return NA_complex_causes_selection[row][col];  
    }
    
    @Override
    public Class getColumnClass(int c) 
    {
        return getValueAt(0, c).getClass(); // entiendo que lo intenta calcular por cada celda
    }

    @Override
    public boolean isCellEditable(int row, int col) 
    {
        return true;
    }

    
    
   @Override
   public void setValueAt(Object value, int row, int col) 
   {
    // The cast holds because the Boolean column class gives this cell a check box editor.
    NA_complex_causes_selection[row][col]=(Boolean) value;
    fireTableCellUpdated(row, col);
   }

}



/**
 * A read-only two-column view of the trajectory points, with X from DA_line_position[0] and Y from
 * DA_line_position[1].
 */
class MyTableModel88 extends DefaultTableModel 
{
   @Override
   public int getColumnCount(){return 2;}
   @Override
   public int getRowCount() 
   { 
	   // The row count comes from the X list alone, so the Y list must be at least as long or
	   // getValueAt fails on the last rows.
	   return DA_line_position[0].size();
   }

   @Override
   public String getColumnName(int col) 
   {
	   if (col==0) return "X"; else return "Y";
   }

    @Override
    public boolean isCellEditable(int row, int col) {
        return ( false );
    }

    @Override
    public Object getValueAt(int row, int col)
    {
    	// Any column other than 0 is read as Y.
    	if (col==0)
    	  return DA_line_position[0].get(row);
    	else
    	  return DA_line_position[1].get(row);
    
    }

   
   @Override
   public Class getColumnClass(int c) 
   {
       return getValueAt(0, c).getClass(); // me parece que en este caso getColumn lo intenta calcular por cada celda.
   }

    
}
    
    /***************** Interface **************************************************/

/*******************************************************************************************/
/***************************** Data Construction Page **************************************/
/*******************************************************************************************/
    

private void DA_ConstructPage()
{
	
    
	
	DA_table_model = new MyTableModel10();
    DA_table_control=new JTable(DA_table_model);
    DA_table_control.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    DA_table_control.setCellSelectionEnabled(true);


    DA_table_control.addKeyListener(new KeyListener()
     {
     	public void keyTyped(KeyEvent e)
     	{
     	}

     	public void keyPressed(KeyEvent e)
         {
     		// Solo controla cualquier cosa que se escriba en la tabla y lo que se tipea es un numero o una , o .
     		int r=DA_table_control.getSelectedRow();
     		// The selected view indices are used directly as indices into data_o, which holds only
     		// while view order matches model order.
     		int c=DA_table_control.getSelectedColumn();
     		// Column 0 is never cleared; only columns from 1 on are.
     		if (c>=1)
     		  if (r!=-1)
     		  {
         	  if ((e.getKeyCode()>=KeyEvent.VK_0) && (e.getKeyCode()<=KeyEvent.VK_9) ||
         	    (e.getKeyCode() >= KeyEvent.VK_NUMPAD0) && (e.getKeyCode() <= KeyEvent.VK_NUMPAD9) || e.getKeyCode()==44 || e.getKeyCode()==46)
         	    {
         		  // Key codes 44 and 46 are VK_COMMA and VK_PERIOD. Key listeners run before the
         		  // table's key bindings start the editor, so the data_o entry is already emptied
         		  // when a digit, comma or period starts editing the cell.
         		  data_o[r][c]="";
         	    }
     		  }
	     }

			@Override
			public void keyReleased(KeyEvent arg0) {
			}
     
     }
    );

    // The tab pane is created here, and CD_ConstructPage and NA_ConstructPage add their tabs to
    // it. This page must therefore be built first, and the call order fixes the tab order.
    GL_tab_control=new JTabbedPane();
    
    
    
    // Las variables: columnas despues de caso y nombre
    String[] temp=new String[CD_table_column_count-2];
    for (int i=0;i<CD_table_column_count-2;i++) temp[i]=CD_column_names[i+2];
    DA_variable_selection=new JComboBox<String>(temp);
    JLabel DA_label_variable_selection=new JLabel("Select the variable: ");

    
    // data
    JPanel DA_panel_left=new JPanel(new GridLayout(20,1));  
      JPanel DA_panel_right_1=new JPanel(new BorderLayout());
    JPanel DA_panel_right_2=new JPanel(new GridLayout(1,2));
    JPanel DA_panel_right=new JPanel(new GridLayout(2,1));
    JPanel DA_panel_right_2_1=new JPanel(new BorderLayout());
    JPanel DA_panel_right_2_2=new JPanel(new BorderLayout());
    // Twelve rows for six components, so these buttons also keep a fixed height.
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
    DA_panel_right_2_2_graph.setDoubleBuffered(false);
    
    DA_points_table_model=new MyTableModel88();
    DA_points_table_control=new JTable(DA_points_table_model);
    DA_points_table_control.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    DA_points_table_control.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    
    // Any change to the selected point row repaints the graph.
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
    
    // JSplitPane will not move its divider past either side's minimum size, so both sides stay at
    // least 150 pixels wide.
    Dimension minimumSize = new Dimension(150, 50);
    DA_panel_left.setMinimumSize(minimumSize); 
    DA_panel_right.setMinimumSize(minimumSize);
    
    GL_tab_control.add("Data",DA_split_control);
    
    getContentPane().add(GL_tab_control);

    
    
    
    // Every button reports to this frame, so one actionPerformed receives all of them.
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
         	    (e.getKeyCode() >= KeyEvent.VK_NUMPAD0) && (e.getKeyCode() <= KeyEvent.VK_NUMPAD9) || e.getKeyCode()==44 || e.getKeyCode()==46)
         	    {
         	      // The selected view indices index data directly, which holds only while view
         	      // order matches model order.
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
    
    
    JButton CD_button_filter_case=new JButton("Filter Case");


    
    CD_panel_left.add(new JSeparator(SwingConstants.HORIZONTAL));
    CD_panel_left.add(CD_button_filter_case);
    
    CD_panel_right.add(new JScrollPane(CD_table_control));
    
    JSplitPane split_control_1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, CD_panel_left, CD_panel_right);
    split_control_1.setOneTouchExpandable(true);
    
    
    Dimension minimumSize = new Dimension(150, 50);
    CD_panel_left.setMinimumSize(minimumSize);
    CD_panel_right.setMinimumSize(minimumSize);
    
    GL_tab_control.add("Converted Data",split_control_1);

    CD_button_filter_case.addActionListener(this);
    
}




/*******************************************************************************************/
/******************************Necesary Analysis Construction Page ****************************/
/*******************************************************************************************/    
private void NA_ConstructPage()
{
	
	// A rebuilt page always starts with no complex causes.
	NA_complex_causes_case_count=0;
		
	// Reconstruir names: primero las variables, despues sus negaciones con "!"
	
	NA_variable_names= new String[(CD_table_column_count-2)*2];
	for (int i=0;i<(CD_table_column_count-2)*2;i++)
	{
		if (i<CD_table_column_count-2)
			NA_variable_names[i]=CD_column_names[i+2];
		else
			NA_variable_names[i]="!"+CD_column_names[i+4 -CD_table_column_count];
		
	}
	
	
    NA_tab_control=new JTabbedPane();

    NA_method_select=new JComboBox<String>(NA_method_select_names);
    JLabel NA_label_fuzzy_adjustment = new JLabel("  Fuzzy Adjustment  ");
    JLabel NA_label_benchmark_proportion = new JLabel("  Benchmark Proportion  ");
    // The defaults are stored as text, so any reader has to parse them.
    NA_fuzzy_adjustment=new JTextField("0.1",10);
    NA_benchmark_proportion=new JTextField("0.8",10);
    JLabel NA_label_consequence_selection=new JLabel("Select the variable of consequence ");
    // The consequence can be a variable or its negation, since the list offers every name.
    NA_consequence_selection=new JComboBox<String>(NA_variable_names);
    
    NA_button_select_all=new JButton("Select All");
    NA_button_unselect_all=new JButton("Unselect All");
    
    // Every entry starts as false rather than null, because the table takes its column class from
    // the stored value.
    NA_single_causes_selection=new Boolean[NA_variable_names.length];
    for (int i=0;i<NA_variable_names.length;i++)
    	NA_single_causes_selection[i]=false;
    
    NA_model_1= new MyTableModel1();
    NA_table_single_causes=new JTable(NA_model_1);
    // With AUTO_RESIZE_OFF the columns keep their own widths, and the scroll pane scrolls sideways
    // once they exceed the 1000-pixel view.
    NA_table_single_causes.setPreferredScrollableViewportSize(new Dimension(1000, 50));
    NA_table_single_causes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			     
    NA_button_new_cause=new JButton("New Cause");
    NA_button_delete_cause=new JButton("Delete Cause");
    
    
    // With a count of zero this array has no rows, and the fill loop below does nothing.
    NA_complex_causes_selection=new Boolean[NA_complex_causes_case_count][NA_variable_names.length];
    for (int i=0;i<NA_variable_names.length;i++)
    	for (int j=0;j<NA_complex_causes_case_count;j++)
    		NA_complex_causes_selection[j][i]=false;
    
    NA_model_2= new MyTableModel2();
    NA_table_complex_causes=new JTable(NA_model_2);
    // As with the single-cause table, wide column sets scroll sideways instead of shrinking.
    NA_table_complex_causes.setPreferredScrollableViewportSize(new Dimension(1000, 50));
    NA_table_complex_causes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    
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
    
    // Four equal rows: method and consequence side by side, then single causes, complex causes and
    // the calculate button.
    NA_panel_0.add(NA_panel_12);
    NA_panel_0.add(NA_panel_3);
    NA_panel_0.add(NA_panel_4);
    NA_panel_0.add(NA_panel_5);
    
    NA_tab_control.add("Parameters",NA_panel_0);
          
	GL_tab_control.add("Necessary Analysis",NA_tab_control);
    
    
    NA_button_select_all.addActionListener(this);
    NA_button_unselect_all.addActionListener(this);
    
    NA_button_delete_cause.addActionListener(this);
    NA_button_new_cause.addActionListener(this);
    NA_button_calculate.addActionListener(this);
    
}

}
