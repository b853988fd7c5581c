/*
 * Shows a small fixed-size window of three text labels and an OK button. Like the main window, it
 * is built hidden and laid out on its first paint. Closing it or pressing OK only hides it and
 * sets fForm_Create again, so the next paint after it is shown lays it out afresh and one instance
 * can be reused.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;

public class ProductInformationBox extends Frame
{
   int MenuBarHeight;
   boolean fForm_Create;
   public Label Label1;
   public Label Label2;
   public Label Label3;
   public Button productInfoBoxOKButton;

   public ProductInformationBox()
   {
      // Initialization code.
      super("Product Information");
      // Hide the frame for now.
      hide();
      // Initialize the form contents.
      setForeground(Color.black);
      setBackground(Color.lightGray);
      setFont(new Font("Dialog", Font.PLAIN, 12));
      setResizable(false);
      setLayout(null);
      Label1 = new Label("Vigilance On Talos V Save Game Editor", Label.LEFT);
      Label1.setFont(new Font("Dialog", Font.PLAIN, 12));
      Label2 = new Label("(c) 1997 Sample Works Ltd.", Label.LEFT);
      Label2.setFont(new Font("Dialog", Font.PLAIN, 12));
      Label3 = new Label("Modified by Jane Doe, 1997", Label.LEFT);
      Label3.setFont(new Font("Dialog", Font.PLAIN, 12));
      productInfoBoxOKButton = new Button("OK");
      productInfoBoxOKButton.setFont(new Font("Dialog", Font.PLAIN, 12));
      add(productInfoBoxOKButton);
      add(Label3);
      add(Label2);
      add(Label1);
      // Component placement is done on the first paint() via InitialPositionSet().
      move(325, 522);
      resize(275, 155);
      fForm_Create = true;
   }

   /**
    * Sets the fixed bounds of the frame and its components, then clears fForm_Create so later
    * repaints skip this.
    */
   public void InitialPositionSet()
   {
      // Initial placement of components
      reshape(325, 522, 275, 155);
      Label1.reshape(13, 30, 254, 18);
      Label2.reshape(45, 56, 208, 18);
      Label3.reshape(45, 82, 208, 18);
      productInfoBoxOKButton.reshape(101, 113, 60, 24);
      fForm_Create = false;
   }

   /**
    * Both the close box and OK hide the box rather than dispose of it; every event still goes on
    * to Frame.handleEvent.
    */
   public boolean handleEvent(Event event)
   {
      if ((event.id == Event.WINDOW_DESTROY) && (event.target == this))
      {
         ProductInformationBox_WindowDestroy(event.target);
      }
      else if ((event.id == Event.ACTION_EVENT) && (event.target == productInfoBoxOKButton))
      {
         productInfoBoxOKButton_Action(event.target);
      }
      return super.handleEvent(event);
   }

   public void paint(Graphics g)
   {
      if (fForm_Create)
      {
         InitialPositionSet();
      }
   }

   public void ProductInformationBox_WindowDestroy(Object target)
   {

      // Hide the form
      fForm_Create = true;
      // fForm_Create is reset before hiding so the layout is applied again when the box is next
      // shown.
      hide();
   }

   public void productInfoBoxOKButton_Action(Object target)
   {

      // Hide the form
      fForm_Create = true;
      hide();
   }

}
