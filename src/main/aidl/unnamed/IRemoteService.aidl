package unnamed;

interface IRemoteService {
}
