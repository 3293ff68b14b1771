/*
 * Pairs a chat fragment with its ColorEnum; the test sends an array of these and expects one line
 * of coloured parts.
 */
package unnamed;

public class MessageBlock {
	
	private String message;
	private ColorEnum color;
	
	public MessageBlock(String message, ColorEnum color){
		this.message = message;
		this.color = color;
	}
	
	public String getMessage(){
		return message;
	}
	
	public ColorEnum getColor(){
		return color;
	}
}
