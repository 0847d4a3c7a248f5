/*
 * Declares adding and removing observers whose interface has no methods.
 */
package unnamed;

public interface Observable {
    
    interface Observer {

    }

    void addObserver(Observer observer);

    void removeObserver(Observer observer);
}
