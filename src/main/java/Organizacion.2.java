import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeListener;
import javax.swing.event.MouseInputListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

public class Organizacion extends JFrame implements ActionListener, ChangeListener{
	Object[][] data = {};
	Object [][] data_o = {};
	
	JTabbedPane GL_tab_control;
	
	JTable DA_table_control;
	/**
	 * Index 0 holds x values and index 1 holds y values; the same position in both vectors forms
	 * one point.
	 */
	Vector[] DA_line_position = {new Vector(0),new Vector(0)};
	
	MyTableModel88 DA_points_table_model;
	JTable DA_points_table_control;
	
	String[] CD_column_names={"Case","Name"};
	JTable CD_table_control;
	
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
			// Takes the class from row 0, so every row must hold the same type in a given column.
			return getValueAt(0, c).getClass();
		}
		public boolean isCellEditable(int row,int col){
			// Only column 1 is read-only.
			if (col != 1) return true; 
			return false;
		}
		public void setValueAt(Object value,int row,int col){
			try{
				// Columns from 2 up are stored as Float; text that does not parse is stored as 0.
				if (col >= 2) data[row][col] = new Float(value.toString()) ;
				else data[row][col] = value;
				fireTableCellUpdated(row,col);
			}catch(Exception ex){data[row][col] =new Float(0);}
		}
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
	 * Shows the CD columns shifted by one. Its rows share indexes with data, so data and data_o
	 * must stay aligned.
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
	
	class DA_panel_draw_class extends JPanel implements MouseInputListener, MouseMotionListener{
		float min_value_x, max_value_x;	
		public String tool_tip_text = "";
		int mouse_x = 0, mouse_y = 0;
		
		int inicial_x=40,inicial_y=40;
		public float long_x = 200;
		public float long_y = 200;
		int marco = 3;
		
		/**
		 * Bubble-sorts the points by x, swapping the y vector in step so each index keeps its (x,
		 * y) pair. A second pass orders points with equal x by falling y and drops exact (x, y)
		 * duplicates. The first and last x then set the axis range; with no points the range is 0
		 * to 10.
		 */
		public void Update_and_Order(){			
			for (int i=0; i<DA_line_position[0].size()-1; i++)
				for(int j=0; j<DA_line_position[0].size()-1 ;j++){
					float a = new Float(DA_line_position[0].get(j).toString());
					float b = new Float(DA_line_position[0].get(j+1).toString());
					if (a>b){
						Object temp;
						temp = DA_line_position[0].get(j);
						DA_line_position[0].set(j,(Object)DA_line_position[0].get(j+1));
						DA_line_position[0].set(j+1,temp);
						temp = DA_line_position[1].get(j);
						DA_line_position[1].set(j,(Object)DA_line_position[1].get(j+1));
						DA_line_position[1].set(j+1,temp);
					}
				}
			for (int i=0; i<DA_line_position[0].size()-1; i++)
				for(int j=0; j<DA_line_position[0].size()-1 ;j++)
					if (DA_line_position[0].get(j).equals(DA_line_position[0].get(j+1))){
						float a = new Float(DA_line_position[1].get(j).toString());
						float b = new Float(DA_line_position[1].get(j+1).toString());
						if (a<b){
							Object temp;
							temp = DA_line_position[1].get(j);
							DA_line_position[1].set(j,(Object)DA_line_position[1].get(j+1));
							DA_line_position[1].set(j+1,temp);
						} else if(a==b) {
							DA_line_position[0].remove(j);
							DA_line_position[1].remove(j);
						}
					}
			if (DA_line_position[0].size() >= 1){
				min_value_x = new Float(DA_line_position[0].get(0).toString());
				max_value_x = new Float(DA_line_position[0].get(DA_line_position[0].size()-1).toString());
			}else {
				min_value_x = 0.0f;
				max_value_x = 10.0f;
			}
		}
		/**
		 * Maps a pixel column to data x. With inicial_x 40, long_x 200 and range 0 to 10, pixel
		 * 140 gives 100 * 10 / 200 + 0 = 5.
		 */
		public float Transform_X(float x_real){
			x_real -= (float)inicial_x;
			return x_real*Math.abs(max_value_x-min_value_x)/long_x+min_value_x;
		}
		/**
		 * Measures pixels up from the x axis in units of long_y, so 0 to 1 lies inside the plot.
		 * With height 500, inicial_y 100 and long_y 300, pixel 250 gives 150 / 300 = 0.5.
		 */
		public float Transform_Y(float y_real){			
			Dimension	dimension = super.getSize();
			y_real = (float)(dimension.getHeight() - inicial_y - y_real);
			return y_real/long_y;
		}
		/**
		 * Inverse of Transform_X; uses the same range set by Update_and_Order.
		 */
		public float Untransform_X(float x_converted){
			return (x_converted - min_value_x)*long_x/Math.abs(max_value_x-min_value_x) + inicial_x;
		}
		/**
		 * Inverse of Transform_Y; it depends on the panel's current height.
		 */
		public float Untransform_Y(float y_converted){			
			Dimension	dimension = super.getSize();
			return (float)dimension.getHeight() - y_converted*long_y - inicial_y;
		}
						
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
		 * A point is added only once at least two points exist and the click lies within 0 to 1 on
		 * y. The list is reordered before the table is told, so table rows follow the sorted
		 * order.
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
		 * The tooltip is drawn in paint, so every move triggers a repaint.
		 */
		public void mouseMoved(MouseEvent me){
			mouse_x = (int)me.getPoint().getX();
			mouse_y = (int)me.getPoint().getY();
			float cx = Transform_X((int)mouse_x);
			float cy = Transform_Y((int)mouse_y);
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
			// The layout is recomputed from the size on each paint, so the transforms use the
			// layout of the last paint.
			inicial_x = (int)(0.2*dimension.getWidth());
			inicial_y = (int)(0.2*dimension.getHeight());
			// Both lengths come from the height, so the plot area is square.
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
	public Organizacion(String title){
		super(title);
		setExtendedState(Frame.MAXIMIZED_BOTH);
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
		// Added after all pages are built, so building the tabs fires no change events to this
		// frame.
		GL_tab_control.addChangeListener(this);
		pack();		
		// Maximized again because pack sizes the frame to its contents.
		setExtendedState(Frame.MAXIMIZED_BOTH);
		setVisible(true);
	}	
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
		
		// All items share this one listener, so actionPerformed must tell them apart by source or
		// command.
		menu_item_file_new.addActionListener(this);
		menu_item_file_open.addActionListener(this);
		menu_item_file_save.addActionListener(this);
		menu_item_file_exit.addActionListener(this);
		menu_item_file_export.addActionListener(this);
		menu_item_help_about.addActionListener(this);
		menu_item_help_howtouse.addActionListener(this);
		
		setJMenuBar(menu_bar);
	}
	
}
