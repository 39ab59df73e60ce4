import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

/**
 * Main window. Every button built by the page constructors reports to this frame as its
 * ActionListener, so one handler serves all of them.
 */
public class Organizacion extends JFrame implements ActionListener, ChangeListener
{
	JTabbedPane GL_tab_control;
	
	JComboBox DA_variable_selection;
	
	String[] CD_column_names = { "Case", "Name" };
	/**
	 * Must equal CD_column_names.length. Columns 0 and 1 hold the case and name, and the variables
	 * start at index 2, so there are CD_table_column_count - 2 variables. With the defaults shown
	 * that is zero.
	 */
	int CD_table_column_count = 2;
	
	// controls de necessy analysis
	JTabbedPane NA_tab_control;
	
	int NA_complex_causes_case_count;
	String[] NA_variable_names;
	
	JComboBox NA_consequence_selection;
	
	Boolean[] NA_single_causes_selection;
	Boolean[][] NA_complex_causes_selection;
	
	MyTableModel1 NA_model_1;
	MyTableModel2 NA_model_2;
	
	// controls de Sufficient Analysis
	JTabbedPane SA_tab_control;
	
	JButton SA_button_calculate;
	JButton SA_button_select_all;
	JButton SA_button_unselect_all;

		
	String[] SA_variable_names;
	
	JComboBox SA_consequence_selection;

	
	Boolean[] SA_single_causes_selection;
	
	JTable SA_table_single_causes;
	
	MyTableModel8 SA_model_1;
	
	JTextField SA_fuzzy_adjustment;
	JTextField SA_benchmark_proportion;
	
	String[] SA_method_select_names = { "Method 1"};
	JComboBox SA_method_select;
	
	// controls de grafica
	int GR_complex_causes_case_count;
	
	String[] GR_variable_names;
	
	JComboBox GR_consequence_selection;
	Boolean[][] GR_complex_causes_selection;
	JTable GR_table_complex_causes;
	
	MyTableModel4 GR_model;
	JButton GR_button_new_cause;
	JButton GR_button_delete_cause;
	
	JPanel GR_panel_draw;
	
	Float[][] GR_points;
	int GR_selected_case_count;
	Vector GR_selected_case_name;
	
	JTextField GR_fuzzy_adjustment;
	
	// log
	JTextArea LO_log_text_control;
	

    /**
     * One-row table of check boxes with one column per entry of SA_variable_names. It holds no
     * data of its own: every read and write goes to SA_single_causes_selection, so that array must
     * have the same length as SA_variable_names.
     */
    class MyTableModel8 extends DefaultTableModel
    {
	        public int getColumnCount()
	        {
	            return SA_variable_names.length;
	        }
	        public int getRowCount()
	        {
	            return 1;
	        }

	        public String getColumnName(int col)
	        {
	            return SA_variable_names[col];
	        }

	        public Object getValueAt(int row, int col)
	        {
	        	// The row index is ignored because the table has only one row.
	        	return SA_single_causes_selection[col];
	        }

	        public Class getColumnClass(int c)
	        {
	            // The column class comes from the runtime type of the cell, so every entry must be
	            // a non-null Boolean. That is why the constructor fills the array with false
	            // before building the table.
	            return getValueAt(0, c).getClass();
	        }

	        public boolean isCellEditable(int row, int col)
	        {
	            return true;
	        }

	        public void setValueAt(Object value, int row, int col)
	        {
	        	// The edit goes straight into the selection array, which is what other code reads.
	        	// Firing the update keeps the view in step.
	        	SA_single_causes_selection[col] = (Boolean)value;
	        	fireTableCellUpdated(row, col);
	        }
	    }

    /**
     * Table over GR_complex_causes_selection, with one row per complex cause and one column per
     * entry of GR_variable_names. Replacing either array means the table structure has to be
     * refired.
     */
    class MyTableModel4 extends DefaultTableModel
    {
	        public int getColumnCount()
	        {
	            return GR_variable_names.length;
	        }
	        public int getRowCount()
	        {
	            return GR_complex_causes_case_count;
	        }

	        public String getColumnName(int col)
	        {
	            return GR_variable_names[col];
	        }

	        public Object getValueAt(int row, int col)
	        {
	        	return GR_complex_causes_selection[row][col];
	        }

	        public Class getColumnClass(int c)
	        {
	            // Like MyTableModel8, the type is taken from the row 0 value, so cells must be
	            // non-null Booleans.
	            return getValueAt(0, c).getClass();
	        }

	        public boolean isCellEditable(int row, int col)
	        {
	            return true;
	        }

	        public void setValueAt(Object value, int row, int col)
	        {
	        	GR_complex_causes_selection[row][col] = (Boolean)value;
	        	fireTableCellUpdated(row, col);
	        }
	    }
    
    private void SA_ConstructPage( )
    {
    	// The names are copied once here, so later changes to CD_column_names are not seen by this
    	// page.
    	SA_variable_names = new String[ CD_table_column_count - 2 ];
    	for( int i = 0; i < CD_table_column_count - 2; i++ )
    	{
    		SA_variable_names[ i ] = CD_column_names[ i+2 ];
    	}
    	SA_tab_control = new JTabbedPane( );
		
	    SA_method_select = new JComboBox( SA_method_select_names );
    
	    JLabel SA_label_fuzzy_adjustment = new JLabel( "  Fuzzy Adjustment  " );
	    JLabel SA_label_benchmark_proportion = new JLabel( "  Benchmark Proportion  " );
 
        SA_fuzzy_adjustment = new JTextField("0.1", 10);
        SA_benchmark_proportion = new JTextField("0.8", 10);
        
        
        JLabel SA_label_consequence_selection = new JLabel("Select the variable of consequence ");
        SA_consequence_selection = new JComboBox(SA_variable_names);
        
        SA_button_select_all = new JButton( "Select All" );
        SA_button_unselect_all = new JButton( "Unselect All" );
        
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
        // GL_tab_control must already exist before this method runs.
        GL_tab_control.add( "Sufficient Analysis", SA_tab_control );
        
        // listeners
        SA_button_select_all.addActionListener(this);
        SA_button_unselect_all.addActionListener(this);
        SA_button_calculate.addActionListener(this);
    }
    private void GR_ConstructPage()
    {
    	GR_complex_causes_case_count = 0;
    	// The first half holds each variable name and the second half holds its negation prefixed
    	// with "!". For example, with 5 columns (3 variables) there are 6 entries: i = 3..5 reads
    	// CD_column_names[2..4].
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
        
        // The table starts with no complex causes, so this fill loop does nothing until the count
        // is raised.
        GR_complex_causes_selection = new Boolean[GR_complex_causes_case_count][ GR_variable_names.length];

        for (int i = 0; i < GR_variable_names.length; i++)
        	for( int j = 0; j < GR_complex_causes_case_count; j++ )
        		GR_complex_causes_selection[ j ][ i ] = false;
        
        GR_model = new MyTableModel4( );
        GR_table_complex_causes = new JTable( GR_model );
        GR_table_complex_causes.setPreferredScrollableViewportSize( new Dimension(1000,50) );
        GR_table_complex_causes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        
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
        GR_fuzzy_adjustment = new JTextField("0.1", 10);
        
        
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
        	 * inicial_* and long_* are recomputed in paint. mouseMoved reuses the values from the
        	 * last paint, so hit tests match what is on screen.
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
			@Override
			public void mouseMoved( MouseEvent me )
			{
				// GR_points[0] and GR_points[1] hold the x and y of each case. Both they and
				// GR_selected_case_name need at least GR_selected_case_count entries.
				Dimension dimension = super.getSize( );
				tool_tip_text = "";
				for( int i = 0; i < GR_selected_case_count; i++ )
				{
						int cx = (int) ( GR_points[ 0 ][ i ] * long_x ) + inicial_x;
						int cy = (int) dimension.getHeight( ) - inicial_y - (int) ( GR_points[ 1 ][ i ]* long_y);

						// The hit box is a square of ±marco pixels around the point, 7 by 7 with
						// marco = 3. Every case that overlaps it is listed.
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

        	public void paint( Graphics g )
        	{
        		super.paint( g );
        		super.setBackground( new Color(255,255,255));
        		Dimension dimension = super.getSize( );
        		// The margins are 20% of each side, but both axis lengths use the height. This
        		// keeps the plot square, and it is why long_x and long_y can be swapped below.
        		inicial_x = (int) ( 0.20 * dimension.getWidth( ) );
        		inicial_y = (int) ( 0.20 * dimension.getHeight( ) );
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
        		

        		// The field text must parse as a float, or Float.valueOf throws and the paint
        		// fails. The sign is flipped so the line drawn below is y = x + adjustment in data
        		// units.
        		float fuzzy_adjustment = Float.valueOf( GR_fuzzy_adjustment.getText( ) );
        		fuzzy_adjustment = fuzzy_adjustment * -1;
        		// dibuja las particiones
        		float x_0, y_0, x_1, y_1;
        		// Worked case for adjustment 0.1: the line runs from (0, 0.1) to (0.9, 1). A
        		// negative adjustment starts on the x axis instead, for example from (0.2, 0) to
        		// (1, 0.8) when it is -0.2.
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
        		// Screen y grows downward, so data heights are subtracted from the baseline. That
        		// is why the offsets computed above are negative.
        		y_0 += (int) dimension.getHeight( ) - inicial_y; y_1 += (int) dimension.getHeight( ) - inicial_y; 
        		
        		 
        		g.drawLine( (int)x_0, (int)y_0, (int)x_1, (int)y_1 );
        		
        		// dibuja los puntos y los colores de estos
        		for( int i = 0; i < GR_selected_case_count; i++ )
        		{
        				// An x of -1 marks a case that is not drawn. mouseMoved does not apply
        				// this check.
        				if( GR_points[ 0 ][ i ] != -1 )
        				{
        					int cx = (int) ( GR_points[ 0 ][ i ] * long_x ) + inicial_x, cy = (int) dimension.getHeight( ) - inicial_y - (int) ( GR_points[ 1 ][ i ]* long_y);
        					// Points more than marco pixels (marco / long_y in data units) above
        					// the line are green, those as far below it are blue, and those within
        					// that band are red.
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
        		// The tool tip is drawn last so it sits on top of the points.
        		g.drawString( tool_tip_text, mouse_x, mouse_y );
        	}
        };
        
        GR_panel_draw = new GR_panel_draw_class();
        GR_panel_4.setLayout( new BorderLayout( ) );
        GR_panel_draw.setDoubleBuffered( false );
        GR_panel_4.add( GR_panel_draw, BorderLayout.CENTER );
        
        
        
        GR_panel_12.setLayout( new GridLayout( 1, 2 ) );
        GR_panel_12.add( GR_panel_1 );
        GR_panel_12.add( GR_panel_2 );
        
        GR_panel_34.setLayout( new GridLayout( 1, 2 ) );
        GR_panel_34.add( GR_panel_3 );
        GR_panel_34.add( GR_panel_4 );
        
        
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
    	// The list is cleared first so that repeated updates do not duplicate entries.
    	DA_variable_selection.removeAllItems( );
    	for( int i = 0; i < CD_table_column_count - 2; i++ )
    	{
    		DA_variable_selection.addItem( CD_column_names[ i+2 ] );
    	}
    	
    }
    private void NA_UpdatePage()
    {
    	// Removes at most one tab, the one at index 1, and keeps the first.
    	if( NA_tab_control.getTabCount( ) >= 2 )
    		NA_tab_control.remove( 1 );


    	// Resetting to zero empties the complex-cause table. The fill loops below then run over no
    	// rows.
    	NA_complex_causes_case_count = 0;
    	// The same plain-plus-negated layout as GR_variable_names: 2 * (count - 2) entries.
    	NA_variable_names = new String[ (CD_table_column_count - 2) * 2 ];
    	for( int i = 0; i < (CD_table_column_count - 2)*2; i++ )
    	{
    		if( i < CD_table_column_count - 2 )
    			NA_variable_names[ i ] = CD_column_names[ i+2 ];
    		else
    			NA_variable_names[ i ] = "!" + CD_column_names[ i+4 - CD_table_column_count ];
    	}
    	
        // The combo box is refilled in place instead of replaced, so any listeners already
        // attached to it stay.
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
        
        // Both models read arrays that were just replaced and that may have a different length. A
        // structure change makes the tables re-query column count, names and classes.
        NA_model_1.fireTableStructureChanged( );
        NA_model_2.fireTableStructureChanged( );
    }
}
