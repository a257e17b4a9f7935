/*
 * Forwards each button click to the frame's handler method, passing the event through unchanged.
 */
package garsazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeyGen_GenKeyPair_actionAdapter implements ActionListener {
	KeyGen adaptee;

	KeyGen_GenKeyPair_actionAdapter(KeyGen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.GenKeyPair_actionPerformed(e);
	}
}
